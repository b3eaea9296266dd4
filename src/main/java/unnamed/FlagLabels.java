package unnamed;

/**
 * The flag values named by labels; the files read the array only to load this class, and name none.
 */
public final class FlagLabels {
    public static final int[] VALUES = new int[0];

    private FlagLabels() {
    }
}
