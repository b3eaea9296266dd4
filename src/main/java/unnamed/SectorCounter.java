package unnamed;

import java.util.List;

/**
 * The GPS fix rate of a session, in whole fixes per second.
 */
public final class SectorCounter {
    private SectorCounter() {
    }

    /** Fixes per second over the span of the session's fixes, at least 1. */
    public static int count(List fixes) {
        if (fixes.size() < 2) {
            return 1;
        }
        long spanMs = ((GpsFixEntity) fixes.get(fixes.size() - 1)).ts - ((GpsFixEntity) fixes.get(0)).ts;
        if (spanMs <= 0) {
            return 1;
        }
        return Math.max(1, (int) Math.round((fixes.size() - 1) * 1000.0 / spanMs));
    }
}
