package unnamed;

import kotlin.ranges.RangesKt;

/**
 * Range helpers (kotlin.ranges) and the StrokeJoin comparison.
 */
public final class sA {
    private sA() {
    }

    /** value.coerceIn(min, max). */
    public static double s(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** StrokeJoin equality: the two join codes are the same. */
    public static boolean z(int join, int other) {
        return join == other;
    }
}
