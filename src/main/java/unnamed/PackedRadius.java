package unnamed;

/**
 * The two radii of a packed corner radius (Compose ui-geometry CornerRadius): x in the high 32
 * bits, y in the low 32 bits, each as float bits.
 */
public final class PackedRadius {
    private PackedRadius() {
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }
}
