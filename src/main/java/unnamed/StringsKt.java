package unnamed;

import java.util.List;

/**
 * kotlin.text string functions in the forms the files call them; mask bits mark the parameters
 * left at their defaults.
 */
public final class StringsKt {
    /** IntSize(width, height), packed: width in the high 32 bits. */
    public static long createSize(int width, int height) {
        return ((long) width << 32) | (height & 0xffffffffL);
    }

    /** The value of key as node reads it (ModifierLocalModifierNode.current). */
    public static Object readModifierLocal(ModifierLocalConsumer node, androidx.compose.ui.modifier.ModifierLocal key) {
        return node.getCurrent(key);
    }

    private StringsKt() {
    }

    /** indexOf(char, startIndex, ignoreCase); bit 2 of mask: from 0, bit 4: case-sensitive. */
    public static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** split(delimiters, ignoreCase = false, limit); bit 4 of mask: no limit. */
    public static List split(CharSequence text, String[] delimiters, int limit, int mask) {
        return kotlin.text.StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    public static boolean contains(CharSequence text, char c) {
        return kotlin.text.StringsKt.contains(text, c, false);
    }

    public static String removePrefix(String text, String prefix) {
        return kotlin.text.StringsKt.removePrefix(text, prefix);
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
