package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function (kotlin.jvm.functions.Function2).
 */
public interface SuspendFunction2 extends Function2 {
}
