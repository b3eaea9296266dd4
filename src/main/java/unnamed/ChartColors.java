/*
 * Holds the chart background color, read from ColorUtils.BACKGROUND when the class initializes.
 */
package unnamed;

public abstract class ChartColors {
    public static final long backgroundColor;

    static {
        int flags = ColorUtils.STABILITY_FLAGS;
        backgroundColor = ColorUtils.BACKGROUND;
    }
}
