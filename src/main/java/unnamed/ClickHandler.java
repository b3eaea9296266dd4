package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function of no arguments (Kotlin Function0).
 */
public interface ClickHandler extends Function0 {
}
