package unnamed;

import java.util.Collection;

/**
 * collectionSizeOrDefault(10) of the Kotlin collections library: an ArrayList capacity hint.
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static int sizeHint(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
