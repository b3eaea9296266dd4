package unnamed;

import kotlinx.coroutines.internal.Symbol;

/**
 * How text is drawn: filled or stroked (Compose ui-graphics DrawStyle).
 */
public abstract class DrawStyle {
    /** The marker a delayed task's heap holds once it is disposed (kotlinx DISPOSED_TASK). */
    public static final Symbol DISPOSED_TASK = new Symbol("REMOVED_TASK");
}
