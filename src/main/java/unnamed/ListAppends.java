package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * MutableCollection.addAll(Iterable) of the Kotlin collections library.
 */
public final class ListAppends {
    private ListAppends() {
    }

    public static boolean addAll(Collection target, Iterable items) {
        return CollectionsKt.addAll(target, items);
    }
}
