package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's equality check (Intrinsics.areEqual).
 */
public final class Fq {
    private Fq() {
    }

    public static boolean p(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
