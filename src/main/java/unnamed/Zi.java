package unnamed;

/**
 * The delayed-task queue of an event loop (kotlinx EventLoopImplBase.DelayedTaskQueue): c is the
 * time that no task is scheduled before.
 */
public final class Zi extends ThreadSafeHeap {
    public long c;

    public Zi(long timeNow) {
        this.c = timeNow;
    }

    /** Adds a task to the queue. */
    public final void a(ScheduledNode task) {
        add(task, this);
    }
}
