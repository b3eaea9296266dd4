package unnamed;

import androidx.compose.ui.text.TextStyle;

/**
 * Compose's TextStyle.copy(color, textAlign): the given color, and the alignment when one is
 * given (Compose's TextAlign codes, 0 for none).
 */
public final class TextStyling {
    private TextStyling() {
    }

    public static TextStyle copyStyle(TextStyle style, long color, long fontSize, Object fontWeight, Object fontStyle, long letterSpacing, int textAlign, long lineHeight, Object decoration, Object shadow, int mask) {
        return SettingsUi.copyStyle(style, color, textAlign);
    }
}
