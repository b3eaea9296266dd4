package unnamed;

/**
 * Finds the grapheme cluster boundaries around an offset (Compose GraphemeClusterSegmentFinder).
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
}
