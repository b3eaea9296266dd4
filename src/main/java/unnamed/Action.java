package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function (kotlin.jvm.functions.Function1).
 */
public interface Action extends Function1 {
}
