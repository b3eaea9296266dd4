package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function without arguments (kotlin.jvm.functions.Function0).
 */
public interface ClickHandler extends Function0 {
    /** Calls the function. */
    default Object handle() {
        return invoke();
    }
}
