package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The base of a job (kotlinx JobSupport) as far as its parent chain goes: STATE reads and writes
 * the job's parent link; isDone tells whether the job handles exceptions itself, isCancellable
 * whether cancelling completes it.
 */
public abstract class JobBase {
    public static final AtomicReferenceFieldUpdater STATE = AtomicReferenceFieldUpdater.newUpdater(JobBase.class, Object.class, "parentHandle");

    public volatile Object parentHandle;
    public final boolean active;

    public JobBase(boolean active) {
        this.active = active;
    }

    /** Links this job under parent (initParentJob); a parent that is no JobBase leaves it unlinked. */
    public final void attachParent(CoroutineJob parent) {
        if (parent instanceof JobBase) {
            STATE.set(this, new ParentLink((JobBase) parent));
        }
    }

    public boolean isDone() {
        return true;
    }

    public boolean isCancellable() {
        return false;
    }
}
