package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Gives two HudFonts constants role names for callers to refer to.
 */
public abstract class ThemeColors {
    public static final FontWeight primaryColor = HudFonts.REGULAR;
    public static final FontWeight secondaryColor = HudFonts.LIGHT;
}
