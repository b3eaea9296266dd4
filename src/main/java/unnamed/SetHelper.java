package unnamed;

import java.util.Set;

/**
 * setOf(elements) of the Kotlin collections library.
 */
public final class SetHelper {
    private SetHelper() {
    }

    public static Set setOf(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
