package unnamed;

import androidx.compose.ui.geometry.GeometryUtilsKt;

/**
 * Operations on a packed offset (androidx.compose.ui.geometry.Offset): x in the high 32 bits, y in
 * the low 32 bits.
 */
public final class PA {
    private PA() {
    }

    /** A boxed packed offset. */
    public long a;

    public PA(long a) {
        this.a = a;
    }

    /** Offset equality. */
    public static boolean b(long first, long second) {
        return first == second;
    }

    /** Offset.toString: "Offset(x, y)" with one decimal, or "Offset.Unspecified". */
    public static String j(long offset) {
        if (!Dy.A(offset)) {
            return "Offset.Unspecified";
        }
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return "Offset(" + GeometryUtilsKt.toStringAsFixed(x, 1) + ", " + GeometryUtilsKt.toStringAsFixed(y, 1) + ")";
    }
}
