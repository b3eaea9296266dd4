package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/**
 * collectionSizeOrDefault(10) of the Kotlin collections library: an ArrayList capacity hint.
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static int sizeHint(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    /** The size of a collection, else 10. */
    public static int sizeOf(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
