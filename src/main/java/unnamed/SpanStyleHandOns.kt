package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextGeometricTransform

/** A text colour as a foreground style (TextForegroundStyle's ColorStyle): the colour, no brush, the colour's alpha. */
class ColorStyle(private val color: Long) : TimedSample {
	override fun getTimestamp(): Long = color

	override fun getWeight(): Float = Color(color.toULong()).alpha

	override fun getSource(): DbQueryUtil? = null

	override fun equals(other: Any?): Boolean = other is ColorStyle && other.color == color

	override fun hashCode(): Int = color.hashCode()

	override fun toString(): String = "ColorStyle(value=${ColorUtils.toColorString(color)})"
}

/** A brush as a foreground style (TextForegroundStyle's BrushStyle): the brush and its alpha; its colour is unspecified. */
class BrushSample(private val brush: DbQueryUtil, private val alpha: Float) : TimedSample {
	override fun getTimestamp(): Long = ColorUtils.UNSPECIFIED

	override fun getWeight(): Float = alpha

	override fun getSource(): DbQueryUtil = brush

	override fun equals(other: Any?): Boolean = other is BrushSample && other.brush == brush && other.alpha == alpha

	override fun hashCode(): Int = 31 * brush.hashCode() + alpha.hashCode()
}

/** Compose's FontStyle: value 0 normal, 1 italic. */
class FontStyle(@JvmField val value: Int) {
	override fun equals(other: Any?): Boolean = other is FontStyle && other.value == value

	override fun hashCode(): Int = value

	override fun toString(): String = if (value == 1) "Italic" else if (value == 0) "Normal" else "Invalid"
}

/** Compose's BaselineShift: the shift as a fraction of the ascent. */
class BaselineShift(@JvmField val value: Float) {
	override fun equals(other: Any?): Boolean = other is BaselineShift && other.value == value

	override fun hashCode(): Int = value.hashCode()

	override fun toString(): String = "BaselineShift(multiplier=$value)"
}

/** Compose's LocaleList: list holds the locales. */
class LocaleList(@JvmField val list: List<java.util.Locale>) {
	override fun equals(other: Any?): Boolean = other is LocaleList && other.list == list

	override fun hashCode(): Int = list.hashCode()

	override fun toString(): String = "LocaleList(localeList=$list)"
}

/** Compose's TextDecoration: mask bit 1 underline, bit 2 line-through. */
class TextDecoration(@JvmField val mask: Int) {
	override fun equals(other: Any?): Boolean = other is TextDecoration && other.mask == mask

	override fun hashCode(): Int = mask

	override fun toString(): String = when (mask) {
		0 -> "TextDecoration.None"
		1 -> "TextDecoration.Underline"
		2 -> "TextDecoration.LineThrough"
		else -> "TextDecoration[Underline, LineThrough]"
	}
}

/** Compose's TextUnitType: unitTypes lists Unspecified, Sp and Em in the order of their type bits. */
enum class TextUnitType { Unspecified, Sp, Em }

/** Packed TextUnits: the type in bits 32-39, the float value in the low 32 bits. */
object TextUnitUtils {
	/** TextUnit.Unspecified. */
	@JvmField val UNSPECIFIED: Long = java.lang.Float.floatToRawIntBits(Float.NaN).toLong() and 0xffffffffL

	@JvmField val unitTypes: Array<TextUnitType> = TextUnitType.values()

	/** TextUnit equality. */
	@JvmStatic fun isSameTextUnit(first: Long, second: Long): Boolean = first == second

	/** TextUnit.toString: "12.0.sp", "1.5.em" or "Unspecified". */
	@JvmStatic
	fun textUnitToString(unit: Long): String {
		val value = java.lang.Float.intBitsToFloat(unit.toInt())
		return when (unitTypes[((unit ushr 32) and 0xff).toInt().coerceAtMost(2)]) {
			TextUnitType.Unspecified -> "Unspecified"
			TextUnitType.Sp -> "$value.sp"
			TextUnitType.Em -> "$value.em"
		}
	}
}

/** SpanStyle.fastMerge: the other style's specified values (the colour split into colour, brush and alpha) over the base's. */
object SpanStyleMerger {
	@JvmStatic
	fun merge(
		base: SpanStyle, color: Long, brush: DbQueryUtil?, alpha: Float, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?,
		fontSynthesis: FontIncludeMode?, fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
		textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long, textDecoration: TextDecoration?, shadow: Shadow?, drawStyle: Button?,
	): SpanStyle {
		val foreground: TimedSample = when {
			brush != null -> BrushSample(brush, alpha)
			color != ColorUtils.UNSPECIFIED -> ColorStyle(color)
			else -> base.color
		}
		return SpanStyle(
			foreground,
			if (fontSize != TextUnitUtils.UNSPECIFIED) fontSize else base.fontSize,
			fontWeight ?: base.fontWeight,
			fontStyle ?: base.fontStyle,
			fontSynthesis ?: base.fontSynthesis,
			fontFamily ?: base.fontFamily,
			fontFeatureSettings ?: base.fontFeatureSettings,
			if (letterSpacing != TextUnitUtils.UNSPECIFIED) letterSpacing else base.letterSpacing,
			baselineShift ?: base.baselineShift,
			textGeometricTransform ?: base.textGeometricTransform,
			localeList ?: base.localeList,
			if (background != ColorUtils.UNSPECIFIED) background else base.background,
			textDecoration ?: base.textDecoration,
			shadow ?: base.shadow,
			drawStyle ?: base.drawStyle,
		)
	}
}

/** Color.toString of a packed colour. */
object ColorStrings {
	@JvmStatic fun of(color: Long): String = Color(color.toULong()).toString()
}
