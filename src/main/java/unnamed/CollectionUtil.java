package unnamed;

import java.util.Collection;

/**
 * collectionSizeOrDefault(10) of the Kotlin collections library: an ArrayList capacity hint.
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
}
