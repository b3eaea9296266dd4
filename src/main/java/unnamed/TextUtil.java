package unnamed;

/**
 * String.trimEnd(char) of the Kotlin text library: drops that character from the end.
 */
public final class TextUtil {
    private TextUtil() {
    }

    public static String trimEnd(String text, char c) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == c) {
            end--;
        }
        return text.substring(0, end);
    }
}
