package unnamed;

/**
 * A continuation that can be cancelled while it waits to be resumed.
 */
public interface CancellableWaiter extends hd {
}
