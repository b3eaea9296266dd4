package unnamed;

import kotlin.ranges.RangesKt;

/**
 * Range helpers (kotlin.ranges coerceIn).
 */
public final class Divider {
    private Divider() {
    }

    /** resolveDefaults: the style with every unset attribute at its default, for the layout direction. */
    public static androidx.compose.ui.text.TextStyle resolveTextStyle(androidx.compose.ui.text.TextStyle style, Direction layoutDirection) {
        return androidx.compose.ui.text.TextStyleKt.resolveDefaults(style, layoutDirection == Direction.Rtl ? androidx.compose.ui.unit.LayoutDirection.Rtl : androidx.compose.ui.unit.LayoutDirection.Ltr);
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** value.coerceIn(min, max). */
    public static double clamp(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** StrokeJoin equality: the two join codes are the same. */
    public static boolean equalsImpl0(int join, int other) {
        return join == other;
    }

    /**
     * Whether all four corners of the rounded rectangle have the same radius, equal in x and y
     * (Compose RoundRect.isSimple).
     */
    public static boolean isSimple(RoundRect roundRect) {
        float radius = PackedRadius.x(roundRect.topLeftRadius);
        return radius == PackedRadius.y(roundRect.topLeftRadius)
                && radius == PackedRadius.x(roundRect.topRightRadius)
                && radius == PackedRadius.y(roundRect.topRightRadius)
                && radius == PackedRadius.x(roundRect.bottomRightRadius)
                && radius == PackedRadius.y(roundRect.bottomRightRadius)
                && radius == PackedRadius.x(roundRect.bottomLeftRadius)
                && radius == PackedRadius.y(roundRect.bottomLeftRadius);
    }

    /**
     * The range from start up to, but not including, end (Kotlin's until).
     */
    public static SegmentRange toRange(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return new SegmentRange(1, 0, 1);
        }
        return new SegmentRange(start, end - 1, 1);
    }

    /** start until end, iterated by an IndexIterator. */
    public static Iterable<Integer> until(int start, int end) {
        return () -> new IndexIterator(start, end - 1);
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** coerceAtLeast. */
    public static double atLeast(double value, double minimum) {
        return Math.max(value, minimum);
    }

    /** coerceAtLeast. */
    public static long atLeast(long value, long minimum) {
        return Math.max(value, minimum);
    }

    /** coerceAtLeast. */
    public static float atLeastF(float value, float minimum) {
        return Math.max(value, minimum);
    }

    /** start until end (Kotlin until) as an index range. */
    public static IndexIterable intRange(int start, int end) {
        return new IndexIterable(start, end - 1);
    }

    /** Compose's Spacer(modifier). */
    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }

    /** An empty box of the modifier's size (Spacer). */
    public static void drawDivider(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        BoxKit.Divider(modifier, composer, 0);
    }
}
