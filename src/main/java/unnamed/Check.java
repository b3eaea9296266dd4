package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's equality check (Intrinsics.areEqual).
 */
public final class Check {
    private Check() {
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNull: throws NullPointerException with the message when value is null. */
    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }
}
