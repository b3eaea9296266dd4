package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin intrinsics (kotlin.jvm.internal.Intrinsics).
 */
public final class Fq {
    private Fq() {
    }

    /** Null-safe equality (Intrinsics.areEqual). */
    public static boolean p(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws when a non-null parameter is null (Intrinsics.checkNotNullParameter). */
    public static void v(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void u(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws when value is null (Intrinsics.checkNotNull). */
    public static void s(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Suspends for timeMillis (kotlinx.coroutines delay). */
    public static Object C(long timeMillis, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.DelayKt.delay(timeMillis, continuation);
    }

    /** Runs block in a new coroutine scope and returns its result (kotlinx coroutineScope). */
    public static Object z(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
