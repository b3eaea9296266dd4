package unnamed;

/**
 * The nearest attached nested-scroll ancestor of a nested-scroll node.
 */
public final class NestedScrollAncestors {

    /** The nearest attached nested-scroll ancestor of node, or null. */
    public static Object nearestAttached(NestedScrollNode node) {
        NestedScrollNode parent = node.parent;
        while (parent != null && !parent.p) {
            parent = parent.parent;
        }
        return parent;
    }
    private NestedScrollAncestors() {
    }
}
