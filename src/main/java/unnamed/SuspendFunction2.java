package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments, also the form of a suspend function of one argument (the second is
 * the continuation).
 */
public interface SuspendFunction2 extends Function2 {
}
