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

    /** listOf(element), a one-element list. */
    public static List singletonList(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** Compose's Canvas(modifier, onDraw). */
    public static void canvas(androidx.compose.ui.Modifier modifier, Callback onDraw, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.CanvasKt.Canvas(modifier, (kotlin.jvm.functions.Function1) onDraw, composer, changed);
    }

    /** Compose's Modifier.border(width dp, color, shape); color is Color's packed long. */
    public static androidx.compose.ui.Modifier border(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return HudComposeKt.borderColor(modifier, width, color, shape);
    }

    /** The lap flash over the HUD (HudWidgetsKt.lapFlash). */
    public static void showFlash(FlashState flash, Integer position, androidx.compose.runtime.Composer composer, int changed) {
        HudWidgetsKt.lapFlash(flash, position, composer, changed);
    }
}
