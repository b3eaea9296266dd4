package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A function of three arguments (kotlin.jvm.functions.Function3); a context-menu layer takes the
 * colours, the composer and the changed flags.
 */
public interface ThreeArgFunction extends Function3 {
}
