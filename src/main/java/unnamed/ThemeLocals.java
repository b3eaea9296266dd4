package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Material 3's composition locals.
 */
public final class ThemeLocals {
    public static final ProvidableCompositionLocal COLOR_SCHEME = ColorSchemeKt.getLocalColorScheme();

    private ThemeLocals() {
    }
}
