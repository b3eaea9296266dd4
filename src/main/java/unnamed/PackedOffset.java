package unnamed;

import androidx.compose.ui.geometry.GeometryUtilsKt;

/**
 * Operations on a packed offset (androidx.compose.ui.geometry.Offset): x in the high 32 bits, y in
 * the low 32 bits.
 */
public final class PackedOffset {
    private PackedOffset() {
    }

    /** A boxed packed offset. */
    public long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    /** Offset.x. */
    public static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    /** Offset.y. */
    public static float y(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    /** Offset minus. */
    public static long minus(long first, long second) {
        return PackedOffsets.offset(x(first) - x(second), y(first) - y(second));
    }

    /** Offset plus. */
    public static long plus(long first, long second) {
        return PackedOffsets.offset(x(first) + x(second), y(first) + y(second));
    }

    /** Offset times a factor. */
    public static long times(long offset, float factor) {
        return PackedOffsets.offset(x(offset) * factor, y(offset) * factor);
    }

    /** Offset.copy with defaults: bit 1 of mask keeps x (value becomes y), bit 2 keeps y (value becomes x). */
    public static long copy(long offset, float value, int mask) {
        return PackedOffsets.offset((mask & 1) != 0 ? x(offset) : value, (mask & 2) != 0 ? y(offset) : value);
    }

    /** Offset equality. */
    public static boolean equals(long first, long second) {
        return first == second;
    }

    /** Offset.toString: "Offset(x, y)" with one decimal, or "Offset.Unspecified". */
    public static String toString(long offset) {
        if (!PackedOffsets.isSpecified(offset)) {
            return "Offset.Unspecified";
        }
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return "Offset(" + GeometryUtilsKt.toStringAsFixed(x, 1) + ", " + GeometryUtilsKt.toStringAsFixed(y, 1) + ")";
    }
}
