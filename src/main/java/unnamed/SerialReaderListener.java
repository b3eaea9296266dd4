package unnamed;

/**
 * Two stores under one name: the line state of the USB GPS reader (the partial NMEA line and the last
 * GGA fix), and one of SessionRegistry's two listener stores (Compose's DepthSortedSet): the sessions
 * it holds, in a set that orders and finds them by identity.
 */
public final class SerialReaderListener {
    public final StringBuilder buffer;
    public PositionFix previousFix;
    public final ComparatorTreeSet items;

    public SerialReaderListener(StringBuilder buffer) {
        this.buffer = buffer;
        this.items = null;
    }

    public SerialReaderListener(int kind) {
        this.buffer = null;
        this.items = new ComparatorTreeSet((a, b) -> a == b ? 0 : Integer.compare(System.identityHashCode(a), System.identityHashCode(b)));
    }

    public void add(Object session) {
        items.add(session);
    }

    /** A failed read or write means the receiver is gone: the port is closed and the status drops. */
    public static void onRunError(Exception e) {
        UsbGpsManager.stop();
        UsbGpsManager.stateFlow.updateState(null, new UsbInfo(Ready.NOT_ATTACHED, 2));
    }
}
