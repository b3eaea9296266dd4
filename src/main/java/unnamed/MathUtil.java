package unnamed;

import kotlin.math.MathKt;

/**
 * Double.roundToInt() of the Kotlin math library.
 */
public final class MathUtil {
    private MathUtil() {
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }
}
