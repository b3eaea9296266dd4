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
}
