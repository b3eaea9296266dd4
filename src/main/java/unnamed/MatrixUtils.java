package unnamed;

import android.graphics.Matrix;

/**
 * Conversions between android.graphics.Matrix and the 4x4 matrix values (Compose ui-graphics
 * Matrix.setFrom).
 */
public final class MatrixUtils {
    private MatrixUtils() {
    }

    /** A new 4x4 identity matrix (Compose's Matrix()). */
    public static float[] create() {
        float[] values = new float[16];
        reset(values);
        return values;
    }

    /** Sets the values to the identity (Matrix.reset). */
    public static void reset(float[] values) {
        for (int i = 0; i < 16; i++) {
            values[i] = i % 5 == 0 ? 1.0f : 0.0f;
        }
    }

    /** Matrix.translate: pre-multiplies by a translation of (x, y, z). */
    public static void translate(float[] values, float x, float y, float z) {
        for (int column = 0; column < 4; column++) {
            values[12 + column] = values[column] * x + values[4 + column] * y + values[8 + column] * z + values[12 + column];
        }
    }

    /** Writes the 3x3 Android matrix into the 4x4 values, as Compose's Matrix.setFrom does. */
    public static void copyValues(Matrix matrix, float[] values) {
        float[] v = new float[9];
        matrix.getValues(v);
        values[0] = v[Matrix.MSCALE_X];
        values[1] = v[Matrix.MSKEW_Y];
        values[2] = 0.0f;
        values[3] = v[Matrix.MPERSP_0];
        values[4] = v[Matrix.MSKEW_X];
        values[5] = v[Matrix.MSCALE_Y];
        values[6] = 0.0f;
        values[7] = v[Matrix.MPERSP_1];
        values[8] = 0.0f;
        values[9] = 0.0f;
        values[10] = 1.0f;
        values[11] = 0.0f;
        values[12] = v[Matrix.MTRANS_X];
        values[13] = v[Matrix.MTRANS_Y];
        values[14] = 0.0f;
        values[15] = v[Matrix.MPERSP_2];
    }
}
