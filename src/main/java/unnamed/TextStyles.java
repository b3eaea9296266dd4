package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

/**
 * Compose's TextStyle(fontFamily, fontSize, letterSpacing, lineHeight); a zero size or spacing
 * is left unspecified.
 */
public final class TextStyles {
    private TextStyles() {
    }

    public static TextStyle style(FontFamily font, long fontSize, long letterSpacing, long lineHeight, int mask) {
        return SettingsUi.textStyle(font, fontSize, letterSpacing, lineHeight);
    }

    /** The HUD's base text style (monospace). */
    public static final TextStyle base = SettingsUi.textStyle(Color2.textFont, 0L, 0L, 0L);

    /** Monospace text of the given weight, size and letter spacing. */
    public static TextStyle style(androidx.compose.ui.text.font.FontWeight weight, long fontSize, long letterSpacing) {
        return SettingsUi.weightedStyle(weight, fontSize, letterSpacing);
    }

    /** As style(weight, fontSize, letterSpacing), in color when one is given (0 keeps the default). */
    public static TextStyle styleWithColor(androidx.compose.ui.text.font.FontWeight weight, long fontSize, long letterSpacing, long color, int mask) {
        TextStyle style = style(weight, fontSize, letterSpacing);
        return color == 0L ? style : SettingsUi.copyStyle(style, color, 0);
    }
}
