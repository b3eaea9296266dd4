package unnamed;

/**
 * One lap together with the session it was driven in.
 */
public final class SessionLap {
    public final Lap lap;
    public final SessionEntity session;

    public SessionLap(Lap lap, SessionEntity session) {
        this.lap = lap;
        this.session = session;
    }
}
