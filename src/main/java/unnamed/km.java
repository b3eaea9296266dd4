package unnamed;

import kotlin.jvm.functions.Function4;

/**
 * A four-argument function (kotlin.jvm.functions.Function4); f is invoke.
 */
public interface km extends Function4 {
    Object f(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return f(p1, p2, p3, p4);
    }
}
