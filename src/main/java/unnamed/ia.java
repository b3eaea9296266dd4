package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Kotlin collection functions (CollectionsKt) under their renamed names.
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
}
