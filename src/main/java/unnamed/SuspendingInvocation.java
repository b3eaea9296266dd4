/*
 * Continuation passed into SessionRepository.getLapComparison. On resume it stores the result,
 * sets the top bit of flags and calls getLapComparison again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingInvocation extends ContinuationImpl {
    public long endIndex;

    public FixRecord sharedFlow;
    public SessionRepository innerFlow;
    public final SessionRepository sourceFlow;
    public long startIndex;
    public Object pendingValue;
    public int flags;

    public SuspendingInvocation(SessionRepository sessionRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.sourceFlow = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.pendingValue = object;
        // Sets only the sign bit and leaves the lower bits of flags as they were.
        this.flags |= 0x80000000;
        return this.sourceFlow.getLapComparison(null, this);
    }
}
