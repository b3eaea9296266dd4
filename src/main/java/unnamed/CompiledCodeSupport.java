package unnamed;

/**
 * Time-unit conversion and coroutine launch for compiled Kotlin code.
 */
public final class CompiledCodeSupport {
    private CompiledCodeSupport() {
    }

    /** Nanoseconds to whole milliseconds, rounded to the nearest. */
    public static long roundNanosToMillis(long nanos) {
        return Math.floorDiv(nanos + 500_000L, 1_000_000L);
    }

    /** launch of one of the files' compiled suspend lambdas (context and start left at their defaults). */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, Object context, Object start, im block, int defaults) {
        return UsbSourceKt.launchLambda(scope, block);
    }
}
