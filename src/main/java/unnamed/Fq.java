package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin intrinsics under their short names.
 */
public final class Fq {
    private Fq() {
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void u(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void v(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
