package unnamed;

import java.util.List;

/**
 * Index helpers of the Kotlin collections library.
 */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    /** mutableListOf(elements). */
    public static List mutableListOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.mutableListOf(elements);
    }
}
