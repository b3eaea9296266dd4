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

    /** launch of one of the files' compiled suspend lambdas (context and start left at their defaults). */
    public static kotlinx.coroutines.Job M(kotlinx.coroutines.CoroutineScope scope, Object context, Object start, im block, int defaults) {
        return UsbSourceKt.launchLambda(scope, block);
    }
}
