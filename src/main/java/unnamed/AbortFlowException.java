/*
 * A cancellation exception that carries the flow collector it aborts and uses a fixed message.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.flow.FlowCollector;

public final class AbortFlowException extends CancellationException {
    public final transient FlowCollector collector;

    public AbortFlowException(FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // The trace is set to an empty array and never captured, so creating and throwing this
        // exception costs no stack walk.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
