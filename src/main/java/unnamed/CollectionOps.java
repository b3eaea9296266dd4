package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/**
 * Kotlin collection operations (kotlin.collections).
 */
public final class CollectionOps {
    private CollectionOps() {
    }

    /** Iterable.toSet(): a LinkedHashSet in iteration order. */
    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    /** Collection + Iterable: a new list of both, in order. */
    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        CollectionsKt.addAll(result, second);
        return result;
    }

    /** List.lastOrNull(): the last element, or null when the list is empty. */
    public static Object lastOrNull(List items) {
        return CollectionsKt.lastOrNull(items);
    }
}
