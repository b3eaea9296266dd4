package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * An event loop with a queue of delayed tasks (kotlinx EventLoopImplBase); l updates its flag
 * that is nonzero once the loop has completed and takes no more tasks.
 */
public class EventLoopImplBase {
    public static final AtomicIntegerFieldUpdater l = AtomicIntegerFieldUpdater.newUpdater(EventLoopImplBase.class, "_isCompleted");

    private volatile int _isCompleted;
}
