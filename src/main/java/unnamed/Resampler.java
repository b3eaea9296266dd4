package unnamed;

import kotlin.ResultKt;

/**
 * Turns the final state of a coroutine into the result its caller is resumed with.
 */
public final class Resampler {
    private Resampler() {
    }

    /**
     * A failed state becomes a failure result with its cause; any other state is the value itself.
     */
    public static Object wrap(Object state) {
        if (state instanceof CompletedExceptionally) {
            return ResultKt.createFailure(((CompletedExceptionally) state).cause);
        }
        return state;
    }
}
