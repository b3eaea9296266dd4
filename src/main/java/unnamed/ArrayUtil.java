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
}
