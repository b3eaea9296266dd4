package unnamed;

public final class SuspendingInvocation extends Continuation2 {
    public long endIndex;

    public FixRecord sharedFlow;
    public SessionRepository innerFlow;
    public final SessionRepository sourceFlow;
    public long startIndex;
    public Object pendingValue;
    public int flags;

    public SuspendingInvocation(SessionRepository sessionRepository, Continuation2 continuation2) {
        super(continuation2);
        this.sourceFlow = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.pendingValue = object;
        // Sets the top bit of flags, then re-enters getLapComparison with this continuation; the
        // resumed value waits in pendingValue.
        this.flags |= 0x80000000;
        return this.sourceFlow.getLapComparison(null, this);
    }
}
