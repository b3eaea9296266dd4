package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Sort keys tied to one session, chosen by kind: 2 gives how far a (session, best lap) pair's
 * session lies in time from that session, so the nearest sessions sort first.
 */
public final class SessionSelector implements Function1 {
    public final int kind;
    public final SessionEntity session;

    public SessionSelector(int kind, SessionEntity session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 2:
                return Math.abs(((SessionEntity) ((LabeledValue) obj).first).startedAt - session.startedAt);
            default:
                throw new IllegalStateException("no selector " + kind);
        }
    }
}
