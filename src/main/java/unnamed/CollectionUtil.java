package unnamed;

import kotlin.collections.CollectionsKt;

/**
 * collectionSizeOrDefault of the Kotlin collections library.
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** The size of a collection, else 10. */
    public static int sizeOrDefault(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
