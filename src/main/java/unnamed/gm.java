package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function (kotlin.jvm.functions.Function1); k is invoke. Also an Action.
 */
public interface gm extends Function1, Action {
    Object k(Object value);

    @Override
    default Object invoke(Object value) {
        return k(value);
    }
}
