/*
 * Creates a job attached to a given parent and records, once during construction, whether any job
 * up its parent chain already reports isDone(); isDone returns that stored answer and
 * isCancellable always returns true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ChainedPromise extends JobBase {

    public final boolean cancellable;

    public ChainedPromise(CoroutineJob coroutineJob) {
        super(true);
        boolean result = false;
        // The parent walk starts from this job's own state, read after attachParent; if that state
        // is not a ParentLink, result stays false.
        attachParent(coroutineJob);
        AtomicReferenceFieldUpdater state = JobBase.STATE;
        JobState current = (JobState) state.get(this);
        ParentLink parentLink = current instanceof ParentLink ? (ParentLink) current : null;
        // Walk up the chain of parent jobs; true as soon as one of them reports isDone().
        if (parentLink != null) {
            JobBase job = parentLink.getJob();
            while (true) {
                if (job.isDone()) {
                    result = true;
                    break;
                }
                JobState jobState = (JobState) state.get(job);
                ParentLink next = jobState instanceof ParentLink ? (ParentLink) jobState : null;
                if (next == null) {
                    break;
                }
                job = next.getJob();
            }
        }
        // Fixed at construction: isDone never recomputes it, so a parent finishing later is not
        // reflected.
        this.cancellable = result;
    }

    @Override
    public final boolean isDone() {
        return this.cancellable;
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }
}
