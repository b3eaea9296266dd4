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

    /** Kotlin's arrayOf(...).asList(): a fixed-size list view of the array. */
    public static List asList(Object[] items) {
        return java.util.Arrays.asList(items);
    }
}
