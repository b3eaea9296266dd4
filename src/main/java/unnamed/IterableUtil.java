package unnamed;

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
}
