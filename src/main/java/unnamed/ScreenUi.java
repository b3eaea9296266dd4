package unnamed;

/**
 * Compares two int parameter positions.
 */
public final class ScreenUi {
    private ScreenUi() {
    }

    public static boolean sameInt(int first, int second) {
        return first == second;
    }

    /** mutableIntStateOf(value). */
    public static SpanState createSpan(int value) {
        return new SpanState(value);
    }

    /** Start of the line (paragraph) that holds index. */
    public static int lineStartIndex(String text, int index) {
        return index <= 0 ? 0 : text.lastIndexOf('\n', index - 1) + 1;
    }

    /** End of the line (paragraph) that holds index. */
    public static int lineEndIndex(String text, int index) {
        int end = text.indexOf('\n', index);
        return end < 0 ? text.length() : end;
    }
}
