package unnamed;

/**
 * Dispatches objects for the Dispatch returned by getOwner.
 */
public interface Dispatcher {
    Dispatch getOwner();

    void dispatch(Object obj);

    void markResumed();

    void dispatchPending();
}
