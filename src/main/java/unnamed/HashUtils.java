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
}
