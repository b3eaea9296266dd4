package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A three-argument function (kotlin.jvm.functions.Function3): a composable content block's
 * (scope, composer, changed).
 */
public interface Invokable3 extends Function3 {
}
