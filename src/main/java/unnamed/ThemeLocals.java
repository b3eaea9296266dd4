package unnamed;

import androidx.compose.material3.ColorSchemeKt;

/**
 * The composition locals the HUD theme provides.
 */
public final class ThemeLocals {
    public static final LocalKey COLOR_SCHEME = new LocalKey(ColorSchemeKt.getLocalColorScheme());

    private ThemeLocals() {
    }
}
