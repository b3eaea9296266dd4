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

    /** Offset.x. */
    public static float d(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    /** Offset.y. */
    public static float e(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    /** Offset minus. */
    public static long g(long first, long second) {
        return PackedOffsets.offset(d(first) - d(second), e(first) - e(second));
    }

    /** Offset plus. */
    public static long h(long first, long second) {
        return PackedOffsets.offset(d(first) + d(second), e(first) + e(second));
    }

    /** Offset times a factor. */
    public static long i(long offset, float factor) {
        return PackedOffsets.offset(d(offset) * factor, e(offset) * factor);
    }

    /** Offset.copy with defaults: bit 1 of mask keeps x (value becomes y), bit 2 keeps y (value becomes x). */
    public static long a(long offset, float value, int mask) {
        return PackedOffsets.offset((mask & 1) != 0 ? d(offset) : value, (mask & 2) != 0 ? e(offset) : value);
    }

    /** Offset equality. */
    public static boolean b(long first, long second) {
        return first == second;
    }

    /** Offset.toString: "Offset(x, y)" with one decimal, or "Offset.Unspecified". */
    public static String j(long offset) {
        if (!PackedOffsets.isSpecified(offset)) {
            return "Offset.Unspecified";
        }
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return "Offset(" + GeometryUtilsKt.toStringAsFixed(x, 1) + ", " + GeometryUtilsKt.toStringAsFixed(y, 1) + ")";
    }
}
