package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * listOf(element) of the Kotlin collections library.
 */
public final class LdWriter {
    private LdWriter() {
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
