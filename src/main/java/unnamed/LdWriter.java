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

    /** Compose's Modifier.border(width.dp, color, shape). */
    public static androidx.compose.ui.Modifier border(androidx.compose.ui.Modifier modifier, int width, long color, androidx.compose.ui.graphics.Shape shape) {
        return SettingsUi.border(modifier, width, color, shape);
    }
}
