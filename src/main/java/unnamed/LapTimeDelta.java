package unnamed;

/**
 * The official best lap (ms) and the GPS best minus it (ms; positive when the GPS lap was slower).
 */
public final class LapTimeDelta {
    public final long official;
    public final long delta;

    public LapTimeDelta(long official, long difference) {
        this.official = official;
        this.delta = difference;
    }
}
