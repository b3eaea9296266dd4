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

    /** A count ran past Int.MAX_VALUE (CollectionsKt.throwCountOverflow). */
    public static void countOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /** listOf(elements) of the Kotlin collections library. */
    public static List listOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
