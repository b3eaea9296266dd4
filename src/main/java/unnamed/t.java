package unnamed;

/**
 * The base of a shared root: holds the parent it was built under (none for a root).
 */
public abstract class t {
    public final Object parent;

    protected t(Object parent) {
        this.parent = parent;
    }
}
