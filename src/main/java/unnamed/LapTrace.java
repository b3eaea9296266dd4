package unnamed;

import java.util.List;

/**
 * One lap's stretch of the driven line: the lap and its TracePoints (metres east/north of the
 * map origin, with speed).
 */
public final class LapTrace {
    public final Lap lap;
    public final List points;

    public LapTrace(Lap lap, List points) {
        this.lap = lap;
        this.points = points;
    }
}
