/*
 * Static Java entry points to Kotlin's CollectionsKt list functions, each returning what the
 * Kotlin function returns. Only joinToString adds logic, filling in Kotlin's defaults for null
 * arguments.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * List helpers of the Kotlin collections library (take, sortedWith, first, sorted, joinToString).
 */
public final class ListOps {
    private ListOps() {
    }

    /**
     * The count comes first; Kotlin's take throws IllegalArgumentException for a negative n.
     */
    public static List take(int n, Iterable items) {
        return CollectionsKt.take(items, n);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /**
     * first, and last below, throw NoSuchElementException on an empty list.
     */
    public static Object first(List items) {
        return CollectionsKt.first(items);
    }

    public static List sorted(Iterable items) {
        return CollectionsKt.sorted(items);
    }

    /** joinToString(separator, prefix, postfix, transform); a null argument takes its default. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaultMask) {
        // defaultMask is ignored. Null separator, prefix and postfix become ", ", "" and "", and
        // limit -1 means no truncation, so "..." never appears. A null transform prints each
        // element's toString, for example [1, 2] gives "1, 2".
        return CollectionsKt.joinToString(items, separator != null ? separator : ", ", prefix != null ? prefix : "",
                postfix != null ? postfix : "", -1, "...", transform);
    }

    public static Object last(List items) {
        return kotlin.collections.CollectionsKt.last(items);
    }

    public static <T> List<T> plus(java.util.Collection<T> first, Iterable<T> second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }

    /** The list with one more element at its end (Kotlin Collection.plus(element)). */
    public static <T> List<T> withEndpoint(java.util.Collection<T> items, Object element) {
        // The cast to T is unchecked, so an element of the wrong type is caught only when it is
        // read.
        return kotlin.collections.CollectionsKt.plus(items, (T) element);
    }

    /**
     * Same as sorted: natural order, so every element must be Comparable.
     */
    public static List sortedCopy(Iterable items) {
        return kotlin.collections.CollectionsKt.sorted(items);
    }
}
