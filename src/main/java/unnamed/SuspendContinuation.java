/*
 * Continuation state for a suspending call on SuspendOwner, with fields that keep the saved state,
 * argument and label across suspension. Resuming stores the result, sets the label's top bit and
 * re-enters owner.continueWith with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public SuspendOwner state;
    public Object savedArgument;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendContinuation(SuspendOwner suspendOwner, Completion completion) {
        super(completion);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.continueWith(null, this);
    }
}
