package unnamed;

import android.graphics.Matrix;

/**
 * Conversions between android.graphics.Matrix and the 4x4 matrix values (Compose ui-graphics
 * Matrix.setFrom).
 */
public final class MatrixUtils {
    private MatrixUtils() {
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
