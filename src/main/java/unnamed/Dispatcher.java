package unnamed;

/**
 * Dispatches objects for the Dispatch returned by getOwner; a continuation (hd).
 */
public interface Dispatcher extends hd {
    Dispatch getOwner();

    void dispatch(Object obj);

    void markResumed();

    void dispatchPending();
}
