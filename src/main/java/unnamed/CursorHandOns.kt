package unnamed

import android.graphics.RectF
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import androidx.annotation.RequiresApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.ResolvedTextDirection

/** Compose's legacy text field state as CursorAnchorUpdater reads it: layoutState holds the field's coordinates. */
class FieldState(@JvmField val layoutState: FieldLayoutState)

/** A text field's layout state: coordinates is a State of its layout coordinates, null before layout. */
class FieldLayoutState {
	@JvmField val coordinates: MutableState<Coordinates?> = mutableStateOf(null)
}

/** Compose's Rect with its edges as fields. */
class Bounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
	constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)
}

/** A text range (TextRange), packed: start in the high 32 bits, end in the low. */
class SelectionRange(@JvmField val packed: Long) {
	companion object {
		@JvmStatic fun min(packed: Long): Int = minOf((packed shr 32).toInt(), packed.toInt())

		@JvmStatic fun max(packed: Long): Int = maxOf((packed shr 32).toInt(), packed.toInt())
	}
}

/** The text of a field value (its AnnotatedString's text). */
class EditorText(@JvmField val text: String)

/** Compose's TextFieldValue: content, the packed selection and the composition range (or null). */
class EditorValue(@JvmField val content: EditorText, @JvmField val selection: Long, @JvmField val composition: SelectionRange?)

/** Compose's OffsetMapping: map gives an original offset's transformed offset (originalToTransformed). */
fun interface OffsetMap {
	fun map(offset: Int): Int
}

/** The paragraphs of a layout (MultiParagraph): fillBoxes writes left, top, right, bottom for each character of a packed range. */
class TextParagraphs(private val paragraphs: MultiParagraph) {
	fun fillBoxes(range: Long, boxes: FloatArray) {
		paragraphs.fillBoundingBoxes(TextRange(SelectionRange.min(range), SelectionRange.max(range)), boxes, 0)
	}
}

/** A LayoutResult over Compose's TextLayoutResult. */
class TextLayoutBridge(private val result: TextLayoutResult) : LayoutResult() {
	init {
		size = (result.size.width.toLong() shl 32) or (result.size.height.toLong() and 0xffffffffL)
		paragraphs = TextParagraphs(result.multiParagraph)
	}

	override fun caretBounds(offset: Int): Bounds = Bounds(result.getCursorRect(offset))

	override fun direction(offset: Int): Direction = if (result.getBidiRunDirection(offset) == ResolvedTextDirection.Rtl) Direction.Rtl else Direction.Ltr

	override fun lineAt(y: Float): Int = result.getLineForVerticalPosition(y)

	override fun lineBounds(line: Int): Bounds = Bounds(result.getLineLeft(line), result.getLineTop(line), result.getLineRight(line), result.getLineBottom(line))
}

/** Float coerceIn. */
object Ranges {
	@JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}

/** Compose's android.graphics.Matrix.setFrom(Matrix). */
object GraphicsUtils {
	@JvmStatic fun setFrom(target: android.graphics.Matrix, values: FloatArray) = target.setFrom(Matrix(values))
}

/** API 33: the editor and handwriting bounds of a CursorAnchorInfo are the given rectangle. */
object EditorBoundsHelper {
	@RequiresApi(33)
	@JvmStatic
	fun apply(builder: CursorAnchorInfo.Builder, bounds: Bounds): CursorAnchorInfo.Builder {
		val rect = RectF(bounds.left, bounds.top, bounds.right, bounds.bottom)
		return builder.setEditorBoundsInfo(EditorBoundsInfo.Builder().setEditorBounds(rect).setHandwritingBounds(rect).build())
	}
}

/** API 34: adds the bounds of each line of the layout that the visible rectangle spans. */
object LineBoundsHelper {
	@RequiresApi(34)
	@JvmStatic
	fun apply(builder: CursorAnchorInfo.Builder, layout: LayoutResult, visible: Bounds): CursorAnchorInfo.Builder {
		if (visible.left < visible.right && visible.top < visible.bottom) {
			for (line in layout.lineAt(visible.top)..layout.lineAt(visible.bottom)) {
				val bounds = layout.lineBounds(line)
				builder.addVisibleLineBounds(bounds.left, bounds.top, bounds.right, bounds.bottom)
			}
		}
		return builder
	}
}
