package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Iterable helpers of the Kotlin collections library.
 */
public final class IterableUtil {
    private IterableUtil() {
    }

    /** joinToString(separator, prefix, postfix, transform); a null argument takes its default. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaultMask) {
        return ListOps.joinToString(items, separator, prefix, postfix, transform, defaultMask);
    }

    public static Object first(List items) {
        return CollectionsKt.first(items);
    }

    public static Object firstOrNull(List items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static Object lastOrNull(List items) {
        return CollectionsKt.lastOrNull(items);
    }

    public static Object last(List items) {
        return CollectionsKt.last(items);
    }

    /** The largest of the numbers, or null when there are none. */
    public static Double maxOrNull(Iterable items) {
        return CollectionsKt.maxOrNull((Iterable<Double>) items);
    }

    /** The mean of the numbers; NaN when there are none. */
    public static double average(Iterable items) {
        double sum = 0.0;
        int count = 0;
        for (Object item : items) {
            sum += ((Number) item).doubleValue();
            count++;
        }
        return count == 0 ? Double.NaN : sum / count;
    }

    /** A new list of the first collection's elements followed by the second's. */
    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        CollectionsKt.addAll(result, second);
        return result;
    }

    /** The smallest element; throws NoSuchElementException when empty. */
    public static Comparable min(Iterable items) {
        return CollectionsKt.minOrThrow((Iterable<Comparable>) items);
    }

    public static List sorted(Iterable items) {
        return CollectionsKt.sorted((Iterable<Comparable>) items);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }
}
