package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public final SuspendCall delegate;
    public Object result;
    public int label;

    public SuspendCallContinuation(SuspendCall delegate, ResumeTarget completion) {
        super(completion);
        this.delegate = delegate;
    }

    // Stores the result, marks the continuation as resumed and re-enters the suspended call.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering, so delegate.call receives this
        // continuation with that bit set and the other label bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.call(null, this);
    }
}
