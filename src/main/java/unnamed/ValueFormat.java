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

    /** The y of a packed offset (its low 32 bits as a float). */
    public static float unitOf(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
