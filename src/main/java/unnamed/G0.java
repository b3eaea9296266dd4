package unnamed;

/**
 * Time-unit conversion of compiled Kotlin code.
 */
public final class G0 {
    private G0() {
    }

    /** Nanoseconds to whole milliseconds, rounded to the nearest. */
    public static long q(long nanos) {
        return Math.floorDiv(nanos + 500_000L, 1_000_000L);
    }

    /** Layout constraints Constraints(minWidth, maxWidth, minHeight, maxHeight), packed. */
    public static long c(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return yc.pack(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** compareValues of two comparable values; null sorts first. */
    public static int w(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
