package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/**
 * setOf(elements) of the Kotlin collections library.
 */
public final class GuidePdf {
    private GuidePdf() {
    }

    public static Set setOf(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
