package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * String building and parameter checks left behind by inlined Kotlin code.
 */
public final class HashUtils2 {
    private HashUtils2() {
    }

    /** Appends value and the closing character, then returns the built string. */
    public static String appendIntAndClose(StringBuilder sb, int value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    /** Appends both parts and returns the built string. */
    public static String concat(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /** Null check of a non-null enum parameter unboxed to its int (0 stands for null). */
    public static void checkValid(String paramName, int value) {
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, paramName);
        }
    }
}
