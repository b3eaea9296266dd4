package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/**
 * The HUD's text font: Compose's monospace family.
 */
public final class Color2 {
    public static final FontFamily textFont = FontFamily.Companion.getMonospace();

    private Color2() {
    }
}
