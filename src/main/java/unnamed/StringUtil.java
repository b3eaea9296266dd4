package unnamed;

import kotlin.text.StringsKt;

/**
 * String.replace(oldValue, newValue) of the Kotlin text library (case-sensitive).
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
