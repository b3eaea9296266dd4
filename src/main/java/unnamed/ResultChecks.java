package unnamed;

import kotlin.ResultKt;

/**
 * kotlin.ResultKt.throwOnFailure: rethrows the exception of a failed coroutine result.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
