package unnamed;

import java.util.List;
import java.util.Map;

/** The reference a sector is measured against, and the label of a sector delta. */
public final class LapTimeFormatter {
    private LapTimeFormatter() {
    }

    /**
     * Sector gate's reference (ms) under mode: the last lap's sector, the session best, the all-time
     * best or the custom lap's sector; null when that reference is not known yet.
     */
    public static Long referenceLap(int gate, ComparisonMode mode, List<Long> lastLapSplits, Map<Integer, Long> sessionBests, Map<Integer, Long> allTimeBests, List<Long> customSplits) {
        switch (mode) {
            case LAST_LAP:
                return lastLapSplits != null && gate < lastLapSplits.size() ? lastLapSplits.get(gate) : null;
            case SESSION:
                return sessionBests.get(gate);
            case ALL_TIME:
                return allTimeBests.get(gate);
            default:
                return customSplits != null && gate < customSplits.size() ? customSplits.get(gate) : null;
        }
    }

    /** The label a sector cell shows for a delta (ms): 450 gives "+0.45". */
    public static String flagFor(long deltaMs) {
        return OffsetChecks.formatDelta(deltaMs);
    }

    /** A lap time as the reports show it (OffsetChecks.formatLapTime). */
    public static String format(Long timeMs) {
        return OffsetChecks.formatLapTime(timeMs);
    }
}
