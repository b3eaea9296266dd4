package unnamed;

/**
 * One of SessionRegistry's two listener stores (Compose's DepthSortedSet): the sessions it holds,
 * in a set that orders and finds them by identity.
 */
public final class SerialReaderListener {
    public final ComparatorTreeSet items;

    public SerialReaderListener(int kind) {
        this.items = new ComparatorTreeSet((a, b) -> a == b ? 0 : Integer.compare(System.identityHashCode(a), System.identityHashCode(b)));
    }

    public void add(Object session) {
        items.add(session);
    }
}
