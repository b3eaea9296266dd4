package unnamed;

/**
 * Colour constants (Compose ui-graphics Color companion).
 */
public final class ColorUtils {
    /** Stability flags of the companion; no flags are set. */
    public static final int defaultIndex = 0;
    /** The packed value of Color.Unspecified. */
    public static final long defaultValue = 16L;

    private ColorUtils() {
    }
}
