package unnamed;

/**
 * Text of a Dp value (Compose Dp.toString).
 */
public final class FloatFormat {
    private FloatFormat() {
    }

    public static String dpToString(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
