package unnamed;

/**
 * The base of a coroutine: a job that runs in the context it was started with. handleException
 * tells whether a failure was handled; by default it is not.
 */
public abstract class AbstractJob {
    public final Dispatch context;

    public AbstractJob(Dispatch parentContext, boolean active) {
        this.context = parentContext;
    }

    public boolean handleException(Throwable exception) {
        return false;
    }
}
