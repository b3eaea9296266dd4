/*
 * Builds two pieces of the GPX import dialog: a labelled single-line number field, and a bordered
 * clickable label whose border and text share one tint chosen by selection.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// Compose pieces of the GPX import dialog (ExportSummaryHud).

object GateInputs {
    /** A labelled number field; onChange gets the text as typed. */
    @JvmStatic
    @Composable
    fun numberField(label: String, text: String, dimmed: Boolean, onChange: (Any?) -> Any?) {
        // The label sits 4 dp above the field.
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(label, color = colorOf(HudTheme.gray), style = textStyle(HudFonts.textFont, ComposeUtils.sp(12), 0L, 0L))
            // The field shows only the text the caller passes in, so a keystroke appears once
            // onChange leads the caller to pass the new text back; the field is single-line with a
            // white cursor and a gray 2 dp rounded border.
            BasicTextField(text, { onChange(it) },
                Modifier.fillMaxWidth().border(2.dp, colorOf(HudTheme.gray), RoundedCornerShape(8.dp)).padding(10.dp),
                textStyle = textStyle(HudFonts.textFont, ComposeUtils.sp(16), 0L, 0L).copy(color = colorOf(HudTheme.white)),
                keyboardOptions = TextFields.keyboardOptions(3), singleLine = true, cursorBrush = SolidColor(colorOf(HudTheme.white)))
        }
    }
}

/** A bordered label button; the selected one is drawn in color (the accent when 0). */
@Composable
fun labelButtonContent(text: String, selected: Boolean, modifier: Modifier?, onClick: () -> Any?, color: Long, style: TextStyle) {
    // Unselected is always gray; selected with color 0 gives coral, and selected with any other
    // color gives that color.
    val tint = colorOf(if (!selected) HudTheme.gray else if (color != 0L) color else HudTheme.coral)
    // A null modifier falls back to the empty Modifier; the border is outermost, the click area
    // covers the whole box, and the padding lies inside both.
    Box(
        (modifier ?: Modifier).border(2.dp, tint, RoundedCornerShape(8.dp)).clickable { onClick() }.padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The text takes the same tint as the border, so selection changes both together.
        Text(text, color = tint, style = style)
    }
}
