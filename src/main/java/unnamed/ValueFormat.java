package unnamed;

/**
 * A boxed offset (Compose ui-geometry Offset): x and y as float bits packed in one long.
 */
public final class ValueFormat {
    public final long bits;

    public ValueFormat(long bits) {
        this.bits = bits;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueFormat && this.bits == ((ValueFormat) other).bits;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.bits);
    }

    public long getPacked() {
        return this.bits;
    }

    /**
     * Offset.copy(x, y) with Kotlin's default mask: bit 1 keeps the offset's own x, bit 2 its own y
     * (both set: the offset unchanged); a replaced coordinate takes value.
     */
    public static long copyOffset(long packed, float value, int mask) {
        float x = (mask & 1) != 0 ? Offsets.x(packed) : value;
        float y = (mask & 2) != 0 ? Offsets.y(packed) : value;
        return Offsets.pack(x, y);
    }

    /** The y of a packed offset (its low 32 bits as a float). */
    public static float unitOf(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
