@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain
import kotlin.math.ceil

/** Compose's FontFamily.Resolver, as the text layout copies pass it. */
class FontFamilyResolver(@JvmField val resolver: FontFamily.Resolver)

/** The paragraph intrinsics a DatabaseHolder holds in ParagraphCache (MultiParagraphIntrinsics). */
internal fun paragraphIntrinsics(text: AnnotatedString, style: TextStyle, placeholders: List<*>, density: Semantics, resolver: FontFamilyResolver): MultiParagraphIntrinsics {
	@Suppress("UNCHECKED_CAST")
	return MultiParagraphIntrinsics(text, style, placeholders as List<AnnotatedString.Range<Placeholder>>, density, resolver.resolver)
}

/** A text layout (MultiParagraph) of a paragraph's intrinsics in packed constraints: height is its height. */
class LayoutRequest(@JvmField val paragraph: DatabaseHolder, constraints: Long, @JvmField val maxLines: Int, ellipsis: Boolean) {
	@JvmField val height: Float = MultiParagraph(paragraph.intrinsics!!, Constraints.fitPrioritizingWidth(0, Constraints(constraints).maxWidth, 0, Constraints(constraints).maxHeight), maxLines, ellipsis).height
}

/** What a text layout was made from (TextLayoutInput). */
class ParagraphImpl(
	@JvmField val text: AnnotatedString, @JvmField val style: TextStyle, @JvmField val placeholders: List<*>, @JvmField val maxLines: Int,
	@JvmField val softWrap: Boolean, @JvmField val overflow: Int, @JvmField val density: Semantics, @JvmField val layoutDirection: Direction,
	@JvmField val fontFamilyResolver: FontFamilyResolver, @JvmField val constraints: Long,
)

/** A text layout result (TextLayoutResult): its input, its layout and its packed size. */
class ParagraphResult(@JvmField val input: ParagraphImpl, @JvmField val layout: LayoutRequest, @JvmField val size: Long)

/** Compose's InlineDensity: density and font scale packed as two floats. */
object InlineDensity {
	@JvmStatic
	fun pack(density: Float, fontScale: Float): Long =
		(java.lang.Float.floatToRawIntBits(density).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(fontScale).toLong() and 0xffffffffL)

	/** InlineDensity.Unspecified: both NaN. */
	@JvmField val UNSPECIFIED: Long = pack(Float.NaN, Float.NaN)
}

/** Text layout helpers (Compose foundation LayoutUtils). */
object LayoutUtils {
	/** finalConstraints: the width is the intrinsic width within the constraints when wrapping or ellipsizing (overflow 2) in a bounded width, else unbounded. */
	@JvmStatic
	fun finalConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
		val given = Constraints(constraints)
		val maxWidth = if ((softWrap || overflow == 2) && given.hasBoundedWidth) given.maxWidth else Constraints.Infinity
		val width = if (given.minWidth == maxWidth) maxWidth else ceil(maxIntrinsicWidth).toInt().coerceIn(given.minWidth, maxWidth)
		return Constraints.fitPrioritizingWidth(0, width, 0, given.maxHeight).value
	}
}

/** TextOverflow equality, as the text copies test an overflow mode. */
object TextOverflows {
	@JvmStatic fun equals(overflow: Int, mode: Int): Boolean = overflow == mode
}

/** Packed Constraints and IntSize helpers. */
object ConstraintsPacking {
	@JvmStatic fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long = Constraints(minWidth, maxWidth, minHeight, maxHeight).value

	@JvmStatic fun constrain(constraints: Long, size: Long): Long = Constraints(constraints).constrain(IntSize((size shr 32).toInt(), size.toInt())).let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL) }
}
