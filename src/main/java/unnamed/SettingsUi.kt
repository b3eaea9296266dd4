@file:JvmName("SettingsUi")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Compose calls that take Compose's value classes (Dp, Color, TextUnit), for the Java screens.

/** A packed Compose Color as the HUD colours hold it. */
fun colorOf(packed: Long): Color = Color(packed.toULong())

/** A packed sp TextUnit (Int.sp as Java sees it); 0 is unspecified. */
fun textUnitOf(packed: Long): TextUnit = if (packed == 0L) TextUnit.Unspecified else Float.fromBits(packed.toInt()).sp

fun roundedShape(radiusDp: Int): RoundedCornerShape = RoundedCornerShape(radiusDp.dp)

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

fun border(modifier: Modifier, width: Int, color: Long, shape: Shape): Modifier = modifier.border(width.dp, colorOf(color), shape)

fun textStyle(font: FontFamily?, fontSize: Long, letterSpacing: Long, lineHeight: Long): TextStyle =
    TextStyle(fontFamily = font, fontSize = textUnitOf(fontSize), letterSpacing = textUnitOf(letterSpacing), lineHeight = textUnitOf(lineHeight))

/** The monospace style of the given weight, size and letter spacing. */
fun weightedStyle(weight: androidx.compose.ui.text.font.FontWeight, fontSize: Long, letterSpacing: Long): TextStyle =
    textStyle(HudFonts.textFont, fontSize, letterSpacing, 0L).copy(fontWeight = weight)

/** TextStyle.copy(color, textAlign); textAlign is Compose's code (1 Left ... 6 End), 0 keeps the style's. */
fun copyStyle(style: TextStyle, color: Long, textAlign: Int): TextStyle =
    if (textAlign == 0) style.copy(color = colorOf(color)) else style.copy(color = colorOf(color), textAlign = TextAlign.values()[textAlign - 1])

/** Compose's MutableInteractionSource(). */
class InteractionTracker : MutableInteractionSource by MutableInteractionSource()

/** rememberCoroutineScope's holder: the scope is cancelled when it leaves the composition. */
class ScopeHolder(@JvmField val scope: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = scope.cancel()
    override fun onAbandoned() = scope.cancel()
}

/** The BasicTextField calls of the settings' text fields. */
object TextFields {
    /** TextFieldValue(text, selection = TextRange(cursor)). */
    @JvmStatic
    fun fieldValue(text: String, cursor: Int) = TextFieldValue(text, TextRange(cursor))

    /** KeyboardOptions(keyboardType = KeyboardType(code)), Compose's codes (3 Number). */
    @JvmStatic
    fun keyboardOptions(keyboardType: Int) =
        KeyboardOptions(keyboardType = if (keyboardType == 3) KeyboardType.Number else KeyboardType.Text)

    @JvmStatic
    fun solidBrush(color: Long) = SolidColor(colorOf(color))

    @JvmStatic
    @Composable
    fun valueTextField(
        value: TextFieldValue, onValueChange: (TextFieldValue) -> Any?, modifier: Modifier, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle, keyboardOptions: KeyboardOptions, keyboardActions: Any?, singleLine: Boolean, maxLines: Int,
        minLines: Int, visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?, cursorBrush: SolidColor,
        decorationBox: @Composable (@Composable () -> Unit) -> Unit,
    ) {
        BasicTextField(value, { onValueChange(it) }, modifier, textStyle = textStyle, keyboardOptions = keyboardOptions,
            singleLine = singleLine, cursorBrush = cursorBrush, decorationBox = decorationBox)
    }

    @JvmStatic
    @Composable
    fun stringTextField(
        value: String, onValueChange: (String) -> Any?, modifier: Modifier = Modifier, enabled: Boolean = true, readOnly: Boolean = false,
        textStyle: TextStyle = TextStyle.Default, keyboardOptions: Any? = null, keyboardActions: Any? = null, singleLine: Boolean = false,
        maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, visualTransformation: Any? = null, onTextLayout: Any? = null,
        interactionSource: Any? = null, cursorBrush: SolidColor = SolidColor(Color.Black),
        decorationBox: @Composable (@Composable () -> Unit) -> Unit = { it() },
    ) {
        BasicTextField(value, { onValueChange(it) }, modifier, enabled, readOnly, textStyle, singleLine = singleLine,
            maxLines = if (singleLine) 1 else maxLines, minLines = minLines, cursorBrush = cursorBrush, decorationBox = decorationBox)
    }
}

/** Material Text with the given colour and style (the arguments left at their defaults are ignored). */
object StatusChipText {
    @JvmStatic
    @Composable
    fun text(
        text: String, modifier: Modifier? = null, color: Long = 0L, fontSize: Long = 0L, fontStyle: Any? = null,
        fontWeight: Any? = null, fontFamily: Any? = null, letterSpacing: Long = 0L, textDecoration: Any? = null,
        textAlign: Any? = null, lineHeight: Long = 0L, overflow: Int = 0, softWrap: Boolean = true, maxLines: Int = 0,
        minLines: Int = 0, onTextLayout: Any? = null, style: TextStyle = TextStyle.Default,
    ) {
        Text(text, modifier ?: Modifier, color = if (color == 0L) Color.Unspecified else colorOf(color), style = style)
    }
}

/** The settings screen's rows: a section title, and a row with title, subtitle and its control. */
object SettingsRows {
    @JvmStatic
    @Composable
    fun sectionHeader(title: String, modifier: Modifier?) {
        Text(title, (modifier ?: Modifier).padding(top = 20.dp, bottom = 6.dp),
            color = colorOf(HudTheme.coral), style = textStyle(HudFonts.textFont, ComposeUtils.sp(13), ComposeUtils.sp(2), 0L))
    }

    /** divider: a line under the row (every row but a section's last). */
    @JvmStatic
    @Composable
    fun settingRow(title: String, subtitle: String, modifier: Modifier? = null, divider: Boolean = true, content: @Composable () -> Unit) {
        Column((modifier ?: Modifier).fillMaxWidth()) {
            Row(Modifier.fillMaxWidth().padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Column(Modifier.weight(1f)) {
                    Text(title, color = colorOf(HudTheme.white), style = textStyle(HudFonts.textFont, ComposeUtils.sp(15), 0L, 0L))
                    Text(subtitle, color = colorOf(HudTheme.gray), style = textStyle(null, ComposeUtils.sp(12), 0L, 0L))
                }
                content()
            }
            if (divider) Box(Modifier.fillMaxWidth().height(1.dp).background(colorOf(HudTheme.darkGray)))
        }
    }

    /** One choice per option (LabeledValue of value and label); the selected one is marked. */
    @JvmStatic
    @Composable
    fun choices(options: List<LabeledValue<*, *>>, selected: Any?, onSelect: (Any?) -> Any?) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            for (option in options) {
                val chosen = option.first == selected
                Box(Modifier.border(2.dp, colorOf(if (chosen) HudTheme.coral else HudTheme.gray), RoundedCornerShape(8.dp))
                    .clickable { onSelect(option.first) }.padding(horizontal = 8.dp, vertical = 6.dp)) {
                    Text(option.second as String, color = colorOf(if (chosen) HudTheme.white else HudTheme.gray),
                        style = textStyle(HudFonts.textFont, ComposeUtils.sp(12), 0L, 0L))
                }
            }
        }
    }

    /** An ON/OFF switch. */
    @JvmStatic
    @Composable
    fun toggle(checked: Boolean, onChange: (Any?) -> Any?) {
        choices(listOf(LabeledValue(true, "ON"), LabeledValue(false, "OFF")), checked, onChange)
    }

    /** A plain line of text in the given colour. */
    @JvmStatic
    @Composable
    fun label(text: String, color: Long) {
        Text(text, color = colorOf(color), style = textStyle(HudFonts.textFont, ComposeUtils.sp(12), 0L, 0L))
    }

    /** A bordered text button. */
    @JvmStatic
    @Composable
    fun button(label: String, onClick: () -> Any?) {
        Box(Modifier.border(2.dp, colorOf(HudTheme.coral), RoundedCornerShape(8.dp)).clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 8.dp)) {
            Text(label, color = colorOf(HudTheme.white), style = textStyle(HudFonts.textFont, ComposeUtils.sp(13), 0L, 0L))
        }
    }
}

/** The licence details the PRO section shows: the key (shown masked) and the device fingerprint. */
class LicenseState(@JvmField val key: String, @JvmField val fingerprint: String)

/** Lap times as typed: "m:ss.fff" or "ss.fff" (fraction optional); null when the text is no lap time. */
object DistanceParser {
    private val pattern = Regex("""^\s*(?:(\d+):)?(\d+)(?:[.,](\d{1,3}))?\s*$""")

    @JvmStatic
    fun parse(text: String?): Long? {
        val match = pattern.matchEntire(text ?: return null) ?: return null
        val (minutes, seconds, fraction) = match.destructured
        if (minutes.isNotEmpty() && seconds.toLong() >= 60) return null
        val ms = (minutes.ifEmpty { "0" }.toLong() * 60 + seconds.toLong()) * 1000 + fraction.padEnd(3, '0').toLong()
        return if (ms > 0) ms else null
    }
}

/** RESET's click: runs onReset, shows DONE, and goes back to RESET after two seconds (a new click restarts that). */
class ResetClick(
    private val onReset: () -> Any?,
    private val scope: CoroutineScope,
    private val jobState: MutableState<Any?>,
    private val doneState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        onReset()
        doneState.value = true
        (jobState.value as Job?)?.cancel()
        jobState.value = scope.launch {
            delay(2_000)
            doneState.value = false
        }
    }
}
