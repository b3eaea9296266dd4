package unnamed;

/**
 * Colour constants (Compose ui-graphics Color companion).
 */
public final class ColorUtils {
    /** Stability flags of the companion; no flags are set. */
    public static final int defaultIndex = 0;
    /** The packed value of Color.Unspecified. */
    public static final long defaultValue = 16L;

    /** Stability flags of the companion, as chart colours read them: none set. */
    public static final int STABILITY_FLAGS = 0;
    /** A chart's background: the HUD's black. */
    public static final long BACKGROUND = HudTheme.black;
    /** The personal-record badge behind the lap time. */
    public static final long badgeBackground = HudTheme.mint;
    public static final long badgeText = HudTheme.black;

    private ColorUtils() {
    }

    /** The sequence number and time of the last recorded sample. */
    public static int sequence;
    public static long timestamp;

    /** Color.copy(alpha): the packed colour with its alpha replaced. */
    public static long withAlpha(long color, float alpha) {
        return ColorAlpha.withAlpha(color, alpha);
    }
}
