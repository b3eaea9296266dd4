package unnamed;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/**
 * Kotlin collection functions (kotlin.collections.CollectionsKt) under their compiled short names.
 */
public final class ia {
    private ia() {
    }

    /** toSet. */
    public static Set M0(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    /** sortedWith. */
    public static List D0(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** toList. */
    public static List J0(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
