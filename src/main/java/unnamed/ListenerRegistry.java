/*
 * Holds the shared state of a listener set: its source and scheduler, a lock object, a flag that
 * marks a dispatch in progress, and the listeners themselves stored behind weak references.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ListenerRegistry {
    public final Source source;

    public final Scheduler scheduler;

    public final Object lock;

    public final SegmentArray listeners;

    public boolean dispatching;

    public ListenerRegistry(Source source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
        this.lock = new Object();
        // The listener array starts with 16 WeakReference slots, so being listed here alone does
        // not keep a listener reachable.
        this.listeners = new SegmentArray(new WeakReference[16]);
    }
}
