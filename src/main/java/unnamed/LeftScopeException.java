package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Cancels an effect's job when it leaves the composition (Compose's
 * LeftCompositionCancellationException); it carries no stack trace.
 */
public final class LeftScopeException extends CancellationException {
    public LeftScopeException() {
        super("The coroutine scope left the composition");
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
