package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function without arguments (kotlin.jvm.functions.Function0); also an em.
 */
public interface ClickHandler extends Function0, em {
    @Override
    Object invoke();

    /** em's call is this function's. */
    @Override
    default Object b() {
        return invoke();
    }

    /** Calls the function. */
    default Object handle() {
        return invoke();
    }
}
