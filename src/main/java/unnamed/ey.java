package unnamed;

import kotlinx.coroutines.internal.Symbol;

/**
 * How text is drawn: filled or stroked (Compose ui-graphics DrawStyle).
 */
public abstract class ey {
    /** The marker a delayed task's heap holds once it is disposed (kotlinx DISPOSED_TASK). */
    public static final Symbol d = new Symbol("REMOVED_TASK");

    /** Kotlin's roundToInt, as the files call it. */
    public static int M(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** The app's labelled button (Button.labelButton). */
    public static void h(String text, boolean selected, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, boolean highlighted, long color, long contentColor, long borderColor, androidx.compose.ui.text.TextStyle style, float borderWidth, float corner, Object padding, Object shape, androidx.compose.runtime.Composer composer, int changed, int changed1, int mask) {
        Button.labelButton(text, selected, modifier, onClick, highlighted, color, contentColor, borderColor, style, borderWidth, corner, padding, shape, composer, changed, changed1, mask);
    }
}
