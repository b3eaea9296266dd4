package unnamed;

import kotlin.ResultKt;

/**
 * Finds the grapheme cluster boundaries around an offset (Compose GraphemeClusterSegmentFinder).
 * Its static wrap turns the final state of a coroutine into the result its caller is resumed with.
 */
public abstract class Resampler {
    public abstract int previousBreak(int offset);

    public abstract int nextBreak(int offset);

    /**
     * Writes the inverse of the 4x4 matrix into inverse (Compose Matrix.invertTo); false, and
     * inverse left as it was, when the matrix cannot be inverted.
     */
    public static boolean invert(float[] matrix, float[] inverse) {
        return android.opengl.Matrix.invertM(inverse, 0, matrix, 0);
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

    /** A number entry (TrackUiKt.numberEntry) showing placeholder while empty. */
    public static void numberField(int changed, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function1 onChange, String value, String placeholder) {
        TrackUiKt.numberEntry(value, placeholder, onChange, composer, 0);
    }
}
