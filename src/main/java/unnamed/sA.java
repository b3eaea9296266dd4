package unnamed;

import kotlin.ranges.RangesKt;

/**
 * Range helpers (kotlin.ranges coerceIn / coerceAtMost).
 */
public final class sA {

    /** The nearest attached nested-scroll ancestor of node, or null. */
    public static Object B(NestedScrollNode node) {
        NestedScrollNode parent = node.parent;
        while (parent != null && !parent.p) {
            parent = parent.parent;
        }
        return parent;
    }
    private sA() {
    }

    public static float r(float value, float maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }

    public static int u(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long v(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** value.coerceIn(min, max). */
    public static double s(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** StrokeJoin equality: the two join codes are the same. */
    public static boolean z(int join, int other) {
        return join == other;
    }

    /** coerceAtLeast. */
    public static double o(double value, double minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }
}
