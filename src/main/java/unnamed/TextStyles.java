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
}
