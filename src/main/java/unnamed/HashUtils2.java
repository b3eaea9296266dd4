package unnamed;

/**
 * String building helpers shared by the generated toString methods.
 */
public final class HashUtils2 {
    private HashUtils2() {
    }

    /** Appends value and the closing character, then returns the finished string. */
    public static String appendAndClose(StringBuilder builder, int value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
