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
    public static <T> List<T> J0(Iterable<T> items) {
        return CollectionsKt.toList(items);
    }

    /** list.getOrNull(index). */
    public static <T> T r0(int index, List<T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** list.first(). */
    public static Object p0(List list) {
        return CollectionsKt.first(list);
    }

    /** list.last(). */
    public static <T> T v0(List<T> list) {
        return CollectionsKt.last(list);
    }

    /** list.lastOrNull(). */
    public static <T> T w0(List<T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** list.firstOrNull(). */
    public static <T> T q0(List<T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** maxOrNull() of doubles. */
    public static Double x0(Iterable<Double> values) {
        Double max = null;
        for (Double v : values) {
            if (max == null || v > max) max = v;
        }
        return max;
    }

    /** average() of doubles. */
    public static double j0(Iterable<Double> values) {
        double sum = 0.0;
        int count = 0;
        for (Double v : values) {
            sum += v;
            count++;
        }
        return count == 0 ? Double.NaN : sum / count;
    }
}
