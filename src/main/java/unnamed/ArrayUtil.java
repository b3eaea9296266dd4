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

    /** Kotlin's arrayOf(...).asList(): a fixed-size list view of the array. */
    public static List asList(Object[] items) {
        return java.util.Arrays.asList(items);
    }

    /** A count ran past Int.MAX_VALUE (CollectionsKt.throwCountOverflow). */
    public static void countOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /** An index ran past Int.MAX_VALUE (CollectionsKt.throwIndexOverflow). */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** listOf(elements) of the Kotlin collections library. */
    public static List listOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** A mutable list of the given elements (Kotlin arrayListOf). */
    public static <T> java.util.ArrayList<T> arrayListOf(T[] items) {
        return new java.util.ArrayList<>(java.util.Arrays.asList(items));
    }

    /** The valid indices of a collection (Kotlin Collection.indices). */
    public static IndexIterable indicesOf(java.util.Collection<?> items) {
        return new IndexIterable(0, items.size() - 1);
    }

    /** countOverflow under the name the lap count calls. */
    public static void throwCountOverflow() {
        countOverflow();
    }
}
