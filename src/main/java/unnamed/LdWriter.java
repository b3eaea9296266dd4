package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Writes a MoTeC .ld file.
 */
public final class LdWriter {
    private LdWriter() {
    }

    /** listOf(element) of the Kotlin collections library. */
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
