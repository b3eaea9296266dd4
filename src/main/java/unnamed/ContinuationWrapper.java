/*
 * Records where a suspended call on a SuspendOwner stopped and re-enters that owner when it is
 * resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public final SuspendOwner owner;
    public SuspendState state;
    public Object result;
    public int label;

    public ContinuationWrapper(SuspendOwner suspendOwner, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits, then re-enters owner.i with
        // this wrapper as the last argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.i(null, false, this);
    }
}
