package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A three-argument function (kotlin.jvm.functions.Function3); g is invoke.
 */
public interface jm extends Function3 {
    Object g(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return g(first, second, third);
    }
}
