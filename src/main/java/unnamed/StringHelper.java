package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * CharSequence.trim of the Kotlin text library.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** The text padded at the start with '0' to length (both callers pad time digits). */
    public static String padStart(String text, int length) {
        return StringsKt.padStart(text, length, '0');
    }

    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }

    /** text.split(*delimiters) with the default ignoreCase and limit. */
    public static List split(CharSequence text, String[] delimiters, int limit, int defaultMask) {
        return StringsKt.split(text, delimiters, false, limit);
    }
}
