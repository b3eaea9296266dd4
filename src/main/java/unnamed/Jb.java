package unnamed;

/**
 * Compose's Composer.Empty.
 */
public final class Jb {
    public static final Object a = Composers.EMPTY;

    private Jb() {
    }
}
