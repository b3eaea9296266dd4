package unnamed;

/**
 * The link from a child job to its parent (kotlinx ChildHandleNode): getJob is the parent.
 */
public final class ParentLink implements JobState {
    public final JobBase job;

    public ParentLink(JobBase job) {
        this.job = job;
    }

    public JobBase getJob() {
        return this.job;
    }
}
