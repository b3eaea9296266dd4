package unnamed;

/**
 * How text is drawn: filled or stroked (Compose ui-graphics DrawStyle).
 */
public abstract class ey {
    /** The marker a delayed task's heap holds once it is disposed (kotlinx DISPOSED_TASK). */
    public static final Ei d = new Ei("REMOVED_TASK");

    /** Kotlin's roundToInt, as the files call it. */
    public static int M(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
