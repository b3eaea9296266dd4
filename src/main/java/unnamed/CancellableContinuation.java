package unnamed;

/**
 * A coroutine that runs a block in its own scope and, when it completes, resumes the continuation
 * of its caller (delegate) with the result.
 */
public abstract class CancellableContinuation extends AbstractJob {
    public final Dispatcher delegate;

    public CancellableContinuation(Dispatcher delegate, Dispatch context) {
        super(context, true);
        this.delegate = delegate;
    }

    public void resume(Object value) {
        resumeWith(value);
    }

    public void resumeWith(Object result) {
        this.delegate.dispatch(Resampler.wrap(result));
    }
}
