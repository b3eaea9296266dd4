/*
 * Draws a string with the HUD's text parameters: render unwraps a TextAlignment to its TextAlign
 * and hands every other argument unchanged to StatusChipText.text, and drawText is a second entry
 * into render.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/**
 * Material Text under the name the HUD files use.
 */
public final class Text {
    private Text() {
    }

    public static void render(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily, long letterSpacing, Object decoration, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int mask) {
        // A TextAlignment (ComposeLambda's placeholder) is handed on as its TextAlign.
        Object align = textAlign instanceof TextAlignment ? ((TextAlignment) textAlign).align : textAlign;
        // changed, changed1 and mask pass through untouched, so the callee's change bits and
        // default mask still describe the same parameter positions; only the alignment value is
        // swapped.
        StatusChipText.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, align, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask);
    }

    /** render under the name the session setup calls. */
    public static void drawText(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily, long letterSpacing, Object decoration, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int mask) {
        // Arguments go on by position, so both entry points must keep the same parameter order as
        // StatusChipText.text.
        render(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask);
    }
}
