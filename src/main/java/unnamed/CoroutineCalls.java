package unnamed;

/**
 * kotlinx.coroutines' delay and coroutineScope, for Kotlin state machines that pass their continuation.
 */
public final class CoroutineCalls {
    private CoroutineCalls() {
    }

    /** Suspends for timeMillis (kotlinx.coroutines delay). */
    public static Object delay(long timeMillis, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.DelayKt.delay(timeMillis, continuation);
    }

    /** Runs block in a new coroutine scope and returns its result (kotlinx coroutineScope). */
    public static Object coroutineScope(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
