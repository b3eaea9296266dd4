package unnamed;

/**
 * Makes a 4x4 matrix (Compose ui-graphics Matrix).
 */
public final class FloatArrayFactory {
    private FloatArrayFactory() {
    }

    /** A new identity matrix, its 16 values row by row. */
    public static float[] create() {
        return new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    }
}
