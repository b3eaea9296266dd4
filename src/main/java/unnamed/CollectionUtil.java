package unnamed;

import java.util.Collection;

/**
 * Kotlin's collectionSizeOrDefault: the size of a collection, else 10, as an initial capacity.
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static int collectionSizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
