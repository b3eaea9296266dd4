package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's CharSequence.indexOf(char, startIndex, ignoreCase) with its default-argument mask.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** Bit 2 of mask leaves startIndex at 0, bit 4 leaves ignoreCase false. */
    public static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }

    /** Kotlin's CharSequence.split(delimiters, ignoreCase = false, limit); bit 4 of mask leaves limit at 0. */
    public static java.util.List split(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    /** Kotlin's String.trim(): without leading and trailing whitespace. */
    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String takeLast(String text, int n) {
        return StringsKt.takeLast(text, n);
    }

    /** padStart(length, '0'): "5" becomes "05". */
    public static String padStart(String text, int length) {
        return StringsKt.padStart(text, length, '0');
    }

    /** Packs a text range: start in the high 32 bits, end in the low 32 bits (TextRange). */
    public static long packRange(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
