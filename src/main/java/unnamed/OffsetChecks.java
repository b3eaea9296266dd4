package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lap-time text for the reports: "m:ss.SSS" (seconds alone under a minute), signed deltas in
 * seconds.
 */
public final class OffsetChecks {
    private OffsetChecks() {
    }

    /** 62345 gives "1:02.345", 59120 gives "59.120"; null gives "--". */
    public static String formatLapTime(Long timeMs) {
        if (timeMs == null) {
            return "--";
        }
        long ms = Math.abs(timeMs);
        long minutes = ms / 60000;
        String sign = timeMs < 0 ? "-" : "";
        if (minutes == 0) {
            return String.format(Locale.US, "%s%d.%03d", sign, ms / 1000, ms % 1000);
        }
        return String.format(Locale.US, "%s%d:%02d.%03d", sign, minutes, (ms / 1000) % 60, ms % 1000);
    }

    /** formatLapTime under the name the session stats call. */
    public static String format(Long timeMs) {
        return formatLapTime(timeMs);
    }

    /** A delta in seconds with its sign and the given decimals: 450 and 2 give "+0.45". */
    public static String formatSigned(long deltaMs, int decimals) {
        return String.format(Locale.US, "%+." + decimals + "f", deltaMs / 1000.0);
    }

    /** Offset(x, y), packed. */
    public static long offsetOf(float x, float y) {
        return Offsets.pack(x, y);
    }

    /** Offset.isSpecified on a packed offset: not the NaN/NaN Unspecified value. */
    public static boolean isOffsetValid(long packed) {
        return (packed & 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L;
    }

    /** A delta in ms as the sector cells show it: 450 gives "+0.45". */
    public static String formatDelta(long deltaMs) {
        return formatSigned(deltaMs, 2);
    }

    /**
     * Compares sector gate's time (ms) with the bests: faster than the all-time best (bestTimes)
     * and the session best (sessionBests) is a new all-time best, faster than the session best a
     * session best, which sessionBests then holds. The delta is taken against the reference mode
     * names: the last lap's sector, the session best (before this one), the all-time best or the
     * reference lap's sector (referenceTimes).
     */
    public static SectorComparison compareSector(int gate, long sectorTime, ComparisonMode mode, List<Long> lastLapTimes, Map<Integer, Long> bestTimes, Map<Integer, Long> sessionBests, List<Long> referenceTimes) {
        Long allTime = bestTimes.get(gate);
        Long session = sessionBests.get(gate);
        boolean sessionBest = session == null || sectorTime < session;
        boolean allTimeBest = sessionBest && (allTime == null || sectorTime < allTime);
        if (sessionBest) {
            sessionBests.put(gate, sectorTime);
        }
        Long baseline;
        switch (mode) {
            case LAST_LAP:
                baseline = lastLapTimes != null && gate < lastLapTimes.size() ? lastLapTimes.get(gate) : null;
                break;
            case SESSION:
                baseline = session;
                break;
            case ALL_TIME:
                baseline = allTime;
                break;
            default:
                baseline = referenceTimes != null && gate < referenceTimes.size() ? referenceTimes.get(gate) : null;
        }
        Long delta = baseline != null ? sectorTime - baseline : null;
        LapKind status = allTimeBest ? LapKind.ALL_TIME_BEST : sessionBest ? LapKind.SESSION_BEST : LapKind.PLAIN;
        return new SectorComparison(status, delta, delta != null ? formatDelta(delta) : null, allTimeBest, baseline);
    }

    /** Throws when offset and count do not lie within size (okio checkOffsetAndCount). */
    public static void checkOffsetAndCount(long size, long offset, long count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }
}
