package unnamed;

import kotlin.ResultKt;

/**
 * Result helpers of the Kotlin runtime.
 */
public final class ResultSupport {
    private ResultSupport() {
    }

    /**
     * Throws the exception of result when it is a failure (Kotlin's throwOnFailure).
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

}
