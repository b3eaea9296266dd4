/*
 * Time-ordered node for a delayed-task heap: b inserts it into a DelayedTaskQueue, a() disposes it
 * by removing it from that queue, and compareTo orders nodes by timeNanos. _heap holds either the
 * owning queue or DrawStyle.DISPOSED_TASK. Both a() and b lock the node before the queue, and this
 * fixed order keeps them from deadlocking each other.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

/**
 * Heap node ordered by timeNanos; once a() stores DrawStyle.DISPOSED_TASK in _heap, setHeap and b never attach it
 * again.
 */
public abstract class ScheduledNode implements Runnable, Comparable, DisposableHandle {
    /**
     * Volatile, so the unlocked read in setHeap sees the latest owner or disposal marker.
     */
    private volatile Object _heap;
    public long timeNanos;
    /**
     * Starts at -1; a() passes it to removeAtImpl, so it must match this node's current slot in
     * the queue.
     */
    public int index;

    public ScheduledNode(long timeNanos) {
        this.timeNanos = timeNanos;
        this.index = -1;
    }

    @Override
    public final void a() {
        synchronized (this) {
            Object heap = this._heap;
            Symbol removedMarker = DrawStyle.DISPOSED_TASK;
            if (heap != removedMarker) {
                ThreadSafeHeap queue;
                if (heap instanceof DelayedTaskQueue) {
                    queue = (DelayedTaskQueue) heap;
                } else {
                    queue = null;
                }

                if (queue != null) {
                    synchronized (queue) {
                        // Re-read under the queue lock, since setHeap can change the field without
                        // taking the node lock.
                        Object current = this._heap;
                        if ((current instanceof ThreadSafeHeap ? (ThreadSafeHeap) current : null) != null) {
                            queue.removeAtImpl(this.index);
                        }
                    }
                }

                // Marked disposed even when no queue held the node, so later a() calls do nothing
                // and setHeap rejects the node.
                this._heap = removedMarker;
            }
        }
    }

    /**
     * Returns 0 when queued, 1 when EventLoopImplBase.l for eventLoop is nonzero, 2 when this node was already
     * disposed.
     */
    public final int b(long now, DelayedTaskQueue queue, EventLoopImplBase eventLoop) {
        synchronized (this) {
            if (this._heap != DrawStyle.DISPOSED_TASK) {
                synchronized (queue) {
                    ScheduledNode[] nodes = queue.a;
                    ScheduledNode firstNode;
                    if (nodes != null) {
                        firstNode = nodes[0];
                    } else {
                        firstNode = null;
                    }

                    if (EventLoopImplBase.l.get(eventLoop) == 0) {
                        if (firstNode == null) {
                            queue.timeNow = now;
                        } else {
                            long firstTime = firstNode.timeNanos;
                            // Differences rather than direct comparisons keep the order right when
                            // nanosecond values wrap; e.g. timeNow 100, now 150 and a first node
                            // at 120 set timeNow to 120.
                            if (firstTime - now < 0L) {
                                now = firstTime;
                            }
                            // queue.timeNow only moves forward and never past the earliest queued time.
                            if (now - queue.timeNow > 0L) {
                                queue.timeNow = now;
                            }
                        }

                        long time = this.timeNanos;
                        long minTime = queue.timeNow;
                        // Earlier times are raised to queue.timeNow before insertion.
                        if (time - minTime < 0L) {
                            // e.g. a node due at 110 with timeNow 120 is queued at 120.
                            this.timeNanos = minTime;
                        }

                        queue.addLast(this);
                        return 0;
                    }
                    return 1;
                }
            }
        }
        return 2;
    }

    @Override
    public final int compareTo(Object other) {
        ScheduledNode node = (ScheduledNode) other;
        long diff = this.timeNanos - node.timeNanos;
        // Returns the sign of the difference rather than casting it to int, so large gaps don't
        // flip the result.
        return diff > 0L ? 1 : (diff < 0L ? -1 : 0);
    }

    public final void setHeap(DelayedTaskQueue heap) {
        if (this._heap == DrawStyle.DISPOSED_TASK) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this._heap = heap;
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.timeNanos + "]";
    }
}
