package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/**
 * setOf(elements) of the Kotlin collections library.
 */
public final class GuidePdf {
    private GuidePdf() {
    }

    public static Set setOf(Object[] elements) {
        return SetsKt.setOf(elements);
    }

    /** The live speed readout of the HUD (HudWidgetsKt.speedReadout). */
    public static void speedReadout(double speed, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        HudWidgetsKt.speedReadout(speed, modifier, composer, changed);
    }
}
