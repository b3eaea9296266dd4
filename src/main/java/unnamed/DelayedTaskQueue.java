package unnamed;

/**
 * The delayed-task queue of an event loop (kotlinx EventLoopImplBase.DelayedTaskQueue): c is the
 * time that no task is scheduled before.
 */
public final class DelayedTaskQueue extends ThreadSafeHeap {
    public long c;

    public DelayedTaskQueue(long timeNow) {
        this.c = timeNow;
    }

    /** Adds a task to the queue. */
    public final void a(ScheduledNode task) {
        add(task, this);
    }
}
