package unnamed;

/**
 * Outlined hash and message helpers of compiled Kotlin code.
 */
public final class FloatHashUtils {
    private FloatHashUtils() {
    }

    /**
     * Adds the hash of text to hash, then multiplies by factor.
     */
    /** Appends Color.toString of color, then label. */
    public static void appendColor(long color, StringBuilder sb, String label) {
        sb.append(ColorUtils.toColorString(color));
        sb.append(label);
    }

    public static int combine(int hash, int factor, String text) {
        return (hash + text.hashCode()) * factor;
    }

    /** Mixes a double field into a running hash: (hash + field) * factor. */
    public static int mix(double value, int hash, int factor) {
        return (hash + Double.hashCode(value)) * factor;
    }

    public static StringBuilder messageBuilder(String prefix, int value, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /** Mixes a double field into a hash that is already multiplied: hash + field, times factor. */
    public static int mixDouble(double value, int hash, int factor) {
        return (hash + Double.hashCode(value)) * factor;
    }

    /** (hash + field) * factor for a double field. */
    public static int combine(double value, int hash, int factor) {
        return (hash + Double.hashCode(value)) * factor;
    }

    /** One step of a data class hash: adds the hash of text, then multiplies by factor. */
    public static int mixString(int hash, int factor, String text) {
        return (hash + text.hashCode()) * factor;
    }

    /** prefix + value + suffix. */
    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** (hash + text's hash) * factor, for a String field. */
    public static int mix(int hash, int factor, String text) {
        return (hash + text.hashCode()) * factor;
    }

    /** prefix followed by value. */
    public static String withNumber(String prefix, int value) {
        return prefix + value;
    }
}
