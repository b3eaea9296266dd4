package unnamed

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import kotlin.math.ceil

// What stepPlayback (Compose's text field bringSelectionEndIntoView) calls, on Compose's text API.

/** Where the box is brought into view: accept hands it to Compose's BringIntoViewRequester. */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class StepSink(@JvmField val requester: BringIntoViewRequester) {
	suspend fun accept(rect: Rect) = requester.bringIntoView(rect)
}

/** The text field's value (Compose's TextFieldValue); its position is the selection. */
typealias Cursor = TextFieldValue

val TextFieldValue.position: TextRange get() = selection

/** The offset mapping of a visual transformation; record maps an offset of the text to the shown text. */
typealias Counter = OffsetMapping

fun OffsetMapping.record(offset: Int): Int = originalToTransformed(offset)

/** The end of a selection. */
object LineLookup {
	fun find(range: TextRange): Int = range.max
}

/** The text's style, density and font resolver (what Compose's TextDelegate lays text out with). */
class DefaultTextContext(
	@JvmField val origin: TextStyle,
	@JvmField val semantics: Density,
	@JvmField val resolver: FontFamily.Resolver,
)

class ContextHolder(@JvmField val context: DefaultTextContext)

/** A laid-out text (Compose's TextLayoutResultProxy): glyphAt is the bounding box of a character. */
class LaidOutText(@JvmField val text: TextLayoutResult) {
	fun glyphAt(offset: Int): Rect = text.getBoundingBox(offset)
}

class SegmentHolder(@JvmField val segments: LaidOutText)

/** A box from its edges (Compose's Rect); the bottom is a whole pixel count. */
fun GlyphMetrics(left: Float, top: Float, right: Float, bottom: Int): Rect = Rect(left, top, right, bottom.toFloat())

/** Compose's computeSizeForDefaultText: the size of one line of ten "H" in the style, packed as IntSize. */
object TimingCalculator {
	fun compute(style: TextStyle, density: Density, resolver: FontFamily.Resolver): Long {
		val paragraph = Paragraph(
			text = "H".repeat(10),
			style = style,
			constraints = Constraints(),
			density = density,
			fontFamilyResolver = resolver,
			maxLines = 1,
		)
		val width = ceil(paragraph.minIntrinsicWidth).toInt()
		val height = ceil(paragraph.height).toInt()
		// IntSize's packing: width in the high 32 bits, height in the low.
		return (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
	}
}
