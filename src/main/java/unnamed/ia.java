package unnamed;

import java.util.Collection;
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

    /** list + element: a new list with element appended. */
    public static List A0(Collection list, Object element) {
        return CollectionsKt.plus(list, element);
    }

    /** list.takeLast(n). */
    public static List G0(int n, List list) {
        return CollectionsKt.takeLast(list, n);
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

    /** toMutableList. */
    public static List K0(Iterable items) {
        return CollectionsKt.toMutableList(items);
    }

    /** list.getOrNull(index). */
    public static Object r0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** list.first(). */
    public static Object p0(List list) {
        return CollectionsKt.first(list);
    }

    /** list.last(). */
    public static Object v0(List list) {
        return CollectionsKt.last(list);
    }
}
