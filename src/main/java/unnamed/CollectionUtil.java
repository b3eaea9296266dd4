package unnamed;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collectionSizeOrDefault, the capacity hint of mapped lists.
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** The size of a collection, else 10. */
    public static int sizeOf(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
