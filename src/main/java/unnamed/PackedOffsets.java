package unnamed;

/**
 * Offset helpers on packed offsets (androidx.compose.ui.geometry).
 */
public final class PackedOffsets {
    private PackedOffsets() {
    }

    /** Offset(x, y), packed. */
    public static long offset(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /** Offset.isSpecified: true unless both coordinates are the unspecified NaN. */
    public static boolean isSpecified(long offset) {
        return (offset & 0x7fffffff7fffffffL) != 0x7fc000007fc00000L;
    }
}
