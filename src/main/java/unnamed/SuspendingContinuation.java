/*
 * Continuation frame for ConsistencyCalculator.run: on resume it stores the result, sets the top
 * bit of label, and calls run again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public LapCollection state;
    public Object result;
    public int label;

    public SuspendingContinuation(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ConsistencyCalculator.run(0L, null, this);
    }
}
