package unnamed;

/**
 * Colour constants (Compose ui-graphics Color companion).
 */
public final class ColorUtils {
    /** Stability flags of the companion; no flags are set. */
    public static final int defaultIndex = 0;
    /** The packed value of Color.Unspecified. */
    public static final long defaultValue = 16L;
    /** Color.Unspecified, packed. */
    public static final long UNSPECIFIED = 16L;
    /** Stability flags of the Color class; none set. */
    public static final int marker = 0;

    /** Stability flags of the companion, as chart colours read them: none set. */
    public static final int STABILITY_FLAGS = 0;
    /** A chart's background: the HUD's black. */
    public static final long BACKGROUND = HudTheme.black;
    /** The personal-record badge behind the lap time. */
    public static final long badgeBackground = HudTheme.mint;
    public static final long badgeText = HudTheme.black;

    private ColorUtils() {
    }

    /** A boxed Color: its packed value. */
    public long value;

    public ColorUtils(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorUtils && ((ColorUtils) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    /** Color.toString: "Color(r, g, b, a, colour space)". */
    public static String toColorString(long color) {
        return ColorStrings.of(color);
    }

    /** Color equality of packed colours. */
    public static boolean colorsEqual(long first, long second) {
        return first == second;
    }

    /** Color.colorSpace of a packed colour. */
    public static PackedColor unpack(long color) {
        return PackedColor.of(color);
    }

    /** The sequence number and time of the last recorded sample. */
    public static int sequence;
    public static long timestamp;

    /** Color.copy(alpha): the packed colour with its alpha replaced. */
    public static long withAlpha(long color, float alpha) {
        return ColorAlpha.withAlpha(color, alpha);
    }
}
