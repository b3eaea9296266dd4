package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function without arguments (kotlin.jvm.functions.Function0); b is invoke.
 */
public interface em extends Function0 {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
