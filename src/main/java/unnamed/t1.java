package unnamed;

/**
 * Holds the one value every SingletonComparator shares.
 */
public final class t1 {
    public static final Object G = new Object();

    private t1() {
    }
}
