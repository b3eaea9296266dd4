/*
 * Forwards prefix tests and radix number parsing to the Kotlin text library.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * String helpers of the Kotlin text library.
 */
public final class Strings {
    private Strings() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /**
     * Gives null, not an exception, when text is no number in radix; "ff" in radix 16 gives 255.
     */
    public static Integer toIntOrNull(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }
}
