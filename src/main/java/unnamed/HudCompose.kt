@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

/** A draw or effect callback the compiled lambdas implement (a Function1). */
interface Callback : (Any?) -> Any?

/** Compose's Updater.set: applies value to the node when inserting or when it changed. */
object NodeSetter {
    @JvmStatic
    fun l(composer: Composer, block: Function2<*, *, *>, value: Any?) = set(composer, block, value)

    @JvmStatic
    fun set(composer: Composer, block: Function2<*, *, *>, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block as Function2<Any?, Any?, Unit>)
        }
    }

    /** rememberScrollState() */
    @JvmStatic
    fun rememberScrollState(composer: Composer): ScrollState = ScrollStates.rememberScrollState(composer)

    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic
    fun horizontalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.horizontalScroll(state)
    /** KClass.qualifiedName. */
    @JvmStatic
    fun qualifiedName(type: kotlin.reflect.KClass<*>): String? = type.qualifiedName
}

/** mutableStateOf(value, policy). */
object States {
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: androidx.compose.runtime.SnapshotMutationPolicy<Any?>) =
        androidx.compose.runtime.mutableStateOf(value, policy)
}

/** An int snapshot state (mutableIntStateOf). */
class SpanState(initial: Int) : MutableIntState by mutableIntStateOf(initial) {
    fun update(value: Int) {
        intValue = value
    }
}

/** A long snapshot state (mutableLongStateOf). */
class ProgressState(initial: Long) : MutableLongState by mutableLongStateOf(initial)

/** remember { MutableInteractionSource() }'s value. */
class PressSource : MutableInteractionSource by MutableInteractionSource()

/** The Modifier companion, the start of every modifier chain. */
object Defaults4 : Modifier by Modifier

/** Arrangement.spacedBy(space.dp). */
class Spacing(space: Float) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

/** PaddingValues(start, top, end, bottom) in dp. */
class Insets(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** RowScope.weight. */
object LayoutWeights {
    @JvmStatic
    fun weight(weight: Float): Modifier = with(RowScopeInstance) { Modifier.weight(weight) }
}

object Dps {
    @JvmStatic
    fun roundedShape(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

object BasicShapes {
    @JvmField val RECTANGLE: Shape = RectangleShape
}

object HudFonts {
    @JvmField val bold: FontWeight = FontWeight.Bold
    @JvmField val strong: FontWeight = bold

    /** The weights under the names the session panels read. */
    @JvmField val BOLD: FontWeight = bold
    @JvmField val ACTION: FontWeight = bold
    @JvmField val MEDIUM: FontWeight = FontWeight.Medium
    @JvmField val LABEL: FontWeight = MEDIUM
    @JvmField val REGULAR: FontWeight = FontWeight.Normal
    @JvmField val LIGHT: FontWeight = FontWeight.Light

    /** The HUD's text font: Compose's monospace family. */
    @JvmField val textFont: FontFamily = FontFamily.Monospace
    @JvmField val regular: FontWeight = FontWeight.Normal

    /** The HUD's label and value weights. */
    @JvmField val label: FontWeight = FontWeight.Medium
    @JvmField val value: FontWeight = FontWeight.Bold
}

/** Colour values are Compose Color's packed longs. */
object ColorAlpha {
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** Text sizes as TextUnit's packed longs. */
object Units {
    @JvmStatic
    fun sp(value: Int): Long = value.sp.packedValue

    /** Double.sp as the packed TextUnit. */
    @JvmStatic
    fun sp(value: Double): Long = value.sp.packedValue

    /** The three sector cells (HudWidgetsKt.sectorCells). */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun showSectors(sectors: List<*>, modifier: Modifier?) = sectorCells(sectors, modifier)
}

object TextStyles {
    /** The track list's title. */
    @JvmField val base = TextStyle(fontWeight = FontWeight.Bold, fontSize = 24.sp, letterSpacing = 2.sp)
    @JvmField val DEFAULT = TextStyle.Default

    /** build(font.weight, ...) for the session screen's HudFont. */
    @JvmStatic
    fun createStyleWithOffset(font: HudFont, fontSize: Long, letterSpacing: Long, lineHeight: Long, mask: Int) =
        build(font.weight, fontSize, letterSpacing, lineHeight, mask)

    /** build under the name ComposeLambda gives it. */
    @JvmStatic
    fun withDefaults(weight: FontWeight?, fontSize: Long, letterSpacing: Long, lineHeight: Long, mask: Int) =
        build(weight, fontSize, letterSpacing, lineHeight, mask)

    /** build and withSpacing under the names the session panels call. */
    @JvmStatic
    fun styled(weight: FontWeight?, fontSize: Long, letterSpacing: Long, lineHeight: Long, mask: Int) = build(weight, fontSize, letterSpacing, lineHeight, mask)

    @JvmStatic
    fun c(weight: FontWeight?, fontSize: Long, letterSpacing: Long, lineHeight: Long, mask: Int) = build(weight, fontSize, letterSpacing, lineHeight, mask)

    @JvmStatic
    fun createDefault(weight: FontWeight?, fontSize: Long, letterSpacing: Long, lineHeight: Long, mask: Int) = build(weight, fontSize, letterSpacing, lineHeight, mask)

    @JvmStatic
    fun create(weight: FontWeight?, fontSize: Long, letterSpacing: Long) = withSpacing(weight, fontSize, letterSpacing)

    @JvmStatic
    fun a(weight: FontWeight?, fontSize: Long, letterSpacing: Long) = withSpacing(weight, fontSize, letterSpacing)

    /** A weight, size and letter spacing; the line height unset. */
    @JvmStatic
    fun withSpacing(weight: FontWeight?, fontSize: Long, letterSpacing: Long) = build(weight, fontSize, letterSpacing, 0L, 8)

    /** The same with the line height unset. */
    @JvmStatic
    fun createStyle(font: HudFont, fontSize: Long, letterSpacing: Long) = build(font.weight, fontSize, letterSpacing, 0L, 8)

    /** TextStyle(fontWeight, fontSize, letterSpacing, lineHeight); bit 2/4/8 of mask: that size is unset. */
    @JvmStatic
    fun build(weight: FontWeight?, fontSize: Long, letterSpacing: Long, lineHeight: Long, mask: Int) = TextStyle(
        fontWeight = weight,
        fontSize = if (mask and 2 != 0) TextUnit.Unspecified else TextUnit(fontSize),
        letterSpacing = if (mask and 4 != 0) TextUnit.Unspecified else TextUnit(letterSpacing),
        lineHeight = if (mask and 8 != 0) TextUnit.Unspecified else TextUnit(lineHeight),
    )

    /** TextStyle(fontFamily, fontSize, letterSpacing, lineHeight); a zero size or spacing is left unspecified. */
    @JvmStatic
    fun style(font: FontFamily?, fontSize: Long, letterSpacing: Long, lineHeight: Long, mask: Int) = textStyle(font, fontSize, letterSpacing, lineHeight)


    /** Monospace text of the given weight and sizes; bit 2/4/8 of mask: that size is unset. */
    @JvmStatic
    fun sized(weight: FontWeight, fontSize: Long, letterSpacing: Long, lineHeight: Long, mask: Int) =
        build(weight, fontSize, letterSpacing, lineHeight, mask).copy(fontFamily = HudFonts.textFont)

    /** style(weight, fontSize, letterSpacing) under the HUD files' name. */
    @JvmStatic
    fun spaced(weight: FontWeight, fontSize: Long, letterSpacing: Long) = style(weight, fontSize, letterSpacing)

    /** sized(...) and style(...) under the update prompt's and rows' names. */
    @JvmStatic
    fun titleStyle(weight: FontWeight, fontSize: Long, letterSpacing: Long, lineHeight: Long, mask: Int) = sized(weight, fontSize, letterSpacing, lineHeight, mask)

    @JvmStatic
    fun bodyStyle(weight: FontWeight, fontSize: Long, letterSpacing: Long) = style(weight, fontSize, letterSpacing)

    /** Monospace text of the given weight, size and letter spacing. */
    @JvmStatic
    fun style(weight: FontWeight, fontSize: Long, letterSpacing: Long) = weightedStyle(weight, fontSize, letterSpacing)

    /** As style(weight, fontSize, letterSpacing), in color when one is given (0 keeps the default). */
    @JvmStatic
    fun styleWithColor(weight: FontWeight, fontSize: Long, letterSpacing: Long, color: Long, mask: Int): TextStyle =
        style(weight, fontSize, letterSpacing).let { if (color == 0L) it else copyStyle(it, color, 0) }
}

object Toggles {
    /** Modifier.pointerInput(key, block): block is a compiled suspend PointerInputScope lambda. */
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, block: Function2<*, *, *>): Modifier =
        modifier.pointerInput(key, block as suspend androidx.compose.ui.input.pointer.PointerInputScope.() -> Unit)
}

object Rounding {
    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun round(value: Double): Int = value.roundToInt()
}

internal fun color(value: Long) = Color(value.toULong())

internal fun dp(value: Float): Dp = value.dp

/** The size, padding, background, border, click and alignment modifiers the R8 facades hand on to. */
fun heightDp(modifier: Modifier, height: Float) = modifier.height(height.dp)

fun widthDp(modifier: Modifier, width: Float) = modifier.width(width.dp)

fun sizeDp(modifier: Modifier, size: Float) = modifier.size(size.dp)

fun paddingDp(modifier: Modifier, padding: Float) = modifier.padding(padding.dp)

fun paddingHV(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)
fun offsetDp(modifier: Modifier, x: Float, y: Float) = modifier.offset(x.dp, y.dp)

fun backgroundColor(modifier: Modifier, color: Long, shape: Shape) = modifier.background(color(color), shape)

fun borderColor(modifier: Modifier, width: Float, color: Long, shape: Shape) = modifier.border(width.dp, color(color), shape)

fun clickableWith(modifier: Modifier, source: MutableInteractionSource?, onClick: () -> Any?) =
    modifier.clickable(source, null) { onClick.invoke() }

fun clickableAt(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?) =
    modifier.clickable(enabled, onClickLabel) { onClick() }

fun alignIn(alignment: Alignment): Modifier = with(BoxScopeInstance) { Modifier.align(alignment) }
