package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Collection functions the Kotlin library does not give in this form: a raw toMutableList and a maxOrNull of doubles.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** toMutableList. */
    public static List toMutableList(Iterable items) {
        return CollectionsKt.toMutableList(items);
    }

    /** maxOrNull() of doubles. */
    public static Double maxOrNull(Iterable<Double> values) {
        Double max = null;
        for (Double v : values) {
            if (max == null || v > max) max = v;
        }
        return max;
    }
}
