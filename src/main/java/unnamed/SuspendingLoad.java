package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingLoad extends ContinuationImpl {
    public SessionRepository repository;
    public String nameA;
    public String nameB;
    public String nameC;
    public Double valueC;
    public Double valueB;
    public Double valueA;
    public Double valueD;
    public Integer count;
    public Double valueE;
    public Double valueF;
    public long timestamp;
    public Object result;
    public int label;
    public final SessionRepository body;

    public SuspendingLoad(SessionRepository sessionRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.body = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as resuming, so updateSession can
        // tell it apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        // The arguments are placeholders; on resumption the call receives this continuation, whose
        // stored result and fields it can read.
        return body.updateSession(null, 0L, false, null, null, null, null, null, null, null, null, null, null, this);
    }
}
