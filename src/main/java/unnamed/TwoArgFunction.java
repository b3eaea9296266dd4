package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments (kotlin.jvm.functions.Function2); a restart block takes (composer,
 * changed).
 */
public interface TwoArgFunction extends Function2 {
}
