package unnamed;

import java.util.Locale;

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

    /** A delta in seconds with its sign and the given decimals: 450 and 2 give "+0.45". */
    public static String formatSigned(long deltaMs, int decimals) {
        return String.format(Locale.US, "%+." + decimals + "f", deltaMs / 1000.0);
    }

    /** Offset.isSpecified on a packed offset: not the NaN/NaN Unspecified value. */
    public static boolean isOffsetValid(long packed) {
        return (packed & 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L;
    }
}
