/*
 * Forwards prefix tests and integer parsing to the Kotlin text library, with null instead of an
 * exception for bad numbers.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * String prefix and number parsing of the Kotlin text library.
 */
public final class TextParsing {
    private TextParsing() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /**
     * Parses in radix 10: "12" gives 12, while "1.5" or "abc" gives null.
     */
    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parseIntRadixOrNull(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }
}
