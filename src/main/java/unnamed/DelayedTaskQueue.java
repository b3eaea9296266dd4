package unnamed;

/**
 * The delayed-task queue of an event loop (kotlinx EventLoopImplBase.DelayedTaskQueue): timeNow is the
 * time that no task is scheduled before.
 */
public final class DelayedTaskQueue extends ThreadSafeHeap {
    public long timeNow;

    public DelayedTaskQueue(long timeNow) {
        this.timeNow = timeNow;
    }

    /** Adds a task to the queue. */
    public final void addLast(ScheduledNode task) {
        add(task, this);
    }
}
