package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collectionSizeOrDefault: the size of a collection, else 10, as an initial capacity.
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** The same hint under another name. */
    public static int sizeOrDefault(Iterable items) {
        return sizeHint(items);
    }

    public static int sizeHint(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    /** The size of a collection, else 10. */
    public static int sizeOf(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    /** collectionSizeOrDefault(10) under another name. */
    public static int collectionSizeOrDefault(Iterable items) {
        return sizeOrDefault(items);
    }
}
