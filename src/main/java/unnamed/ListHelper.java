package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/**
 * MutableCollection.addAll(Iterable) of the Kotlin collections library.
 */
public final class ListHelper {
    private ListHelper() {
    }

    public static boolean addAll(Collection target, Iterable elements) {
        return CollectionsKt.addAll(target, elements);
    }
}
