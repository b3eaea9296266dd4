/*
 * Job that sends every exception to CoroutineExceptions.handleCoroutineException with its own
 * context and always reports it as handled.
 */
package unnamed;

public class ExceptionHandlingJob extends AbstractJob {
    @Override
    public final boolean handleException(final Throwable throwable) {
        CoroutineExceptions.handleCoroutineException(this.context, throwable);
        return true;
    }

    public ExceptionHandlingJob(final Dispatch dispatch, final boolean b) {
        super(dispatch, b);
    }
}
