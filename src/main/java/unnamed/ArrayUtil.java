package unnamed;

/**
 * Index helpers of the Kotlin collections library.
 */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    /** The valid indices of a collection (Kotlin Collection.indices). */
    public static IndexIterable indicesOf(java.util.Collection<?> items) {
        return new IndexIterable(0, items.size() - 1);
    }
}
