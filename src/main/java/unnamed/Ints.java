/*
 * Static Java entry points to two Kotlin String functions, each passing its arguments straight on
 * to StringsKt.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * String.toIntOrNull of the Kotlin text library.
 */
public final class Ints {
    private Ints() {
    }

    /**
     * Gives null, not an exception, when text is not a valid int.
     */
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** String.endsWith(suffix, ignoreCase). */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
