@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The modifiers the R8 facades hand on to. */
fun paddingOf(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) = modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

fun clickableOf(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>) =
	modifier.clickable(enabled, onClickLabel) { onClick.invoke() }

/** The weight of a session-screen text style: bright (bold) or muted (medium). */
class HudFont(@JvmField val weight: FontWeight) {
	companion object {
		@JvmField val bright = HudFont(FontWeight.Bold)
		@JvmField val muted = HudFont(FontWeight.Medium)
	}
}

/** Row, column and box measure policies under the types the session files name. */
class RowMeasurePolicy(policy: MeasurePolicy) : MeasurePolicy by policy

class ColumnMeasurePolicy(policy: MeasurePolicy) : MeasurePolicy by policy

class BoxMeasurePolicy(policy: MeasurePolicy) : MeasurePolicy by policy

/** An arrangement as the session files hand it over: a SizeSpec gap (spacedBy) or a real one. */
internal fun arrangementOf(value: Any?): Any? = if (value is SizeSpec) Arrangement.spacedBy(value.space.dp) else value

/** A column's measure policy. */
class ColumnPolicy(policy: MeasurePolicy) : MeasurePolicy by policy {
	companion object {
		/** columnMeasurePolicy(arrangement, alignment). */
		@Composable
		@JvmStatic
		fun measure(arrangement: Any, alignment: Alignment.Horizontal) =
			ColumnMeasurePolicy(columnMeasurePolicy(arrangementOf(arrangement) as Arrangement.Vertical, alignment))
	}
}

/** rowMeasurePolicy(arrangement, alignment), for RowPolicy.measure. */
@Composable
fun rowPolicyOf(arrangement: Any, alignment: Alignment.Vertical) =
	RowMeasurePolicy(rowMeasurePolicy(arrangementOf(arrangement) as Arrangement.Horizontal, alignment))

object BoxKit {
	@JvmStatic
	fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) =
		BoxMeasurePolicy(BoxMeasure.boxPolicy(alignment, propagateMinConstraints))

	/** An empty box of the modifier's size (Spacer). */
	@Composable
	@JvmStatic
	fun Divider(modifier: Modifier) = Spacer(modifier)
}

/** The node factory's companion, read before each node. */
object Materials {
	@JvmField val companion: Any = ComposeUiNode.Companion
}

object CompositeKeys {
	/** Stores the compound key hash on the node (Updater.set's body). */
	@JvmStatic
	fun update(value: Int, composer: Composer, key: Int, block: Function2<*, *, *>) = HashUtils2.updateNode(value, composer, key, block)
}

object ShapeKit {
	@JvmStatic
	fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)

	@JvmField val defaultShape: Shape = RectangleShape
}

/** A label and its value, one cell of a session's details grid. */
class ComposeState(@JvmField val label: String, @JvmField val value: String)

/** The cells of a details grid, in the order added (buildList). */
class PointBuilder : ArrayList<Any?>()

/** A rounded outline of width dp (Modifier.border), for ComposeUtils.background. */
fun outlined(modifier: Modifier, width: Float, color: Long, shape: Shape) = modifier.border(width.dp, color(color), shape)

/** A dashed rounded outline drawn behind the content: stroke width, corner radius, dash and gap in dp. */
class DashedBorderStyle(
	private val width: Float,
	private val radius: Float,
	private val dash: Float,
	private val gap: Float,
	private val color: Long,
) : (DrawScope) -> Unit {
	override fun invoke(scope: DrawScope) = with(scope) {
		drawRoundRect(
			color(color),
			cornerRadius = CornerRadius(radius.dp.toPx()),
			style = Stroke(width.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash.dp.toPx(), gap.dp.toPx()))),
		)
	}
}

/** Material Text as the session files call it (HudText.render). */
object ComposeKit {
	@Composable
	@JvmStatic
	fun show(
		text: String,
		modifier: Modifier? = null,
		color: Long = HudTheme.white,
		fontSize: Long = 0L,
		fontStyle: Any? = null,
		fontWeight: FontWeight? = null,
		fontFamily: Any? = null,
		letterSpacing: Long = 0L,
		textDecoration: Any? = null,
		textAlign: Any? = null,
		lineHeight: Long = 0L,
		overflow: Int = 0,
		softWrap: Boolean = true,
		maxLines: Int = Int.MAX_VALUE,
		minLines: Int = 1,
		onTextLayout: Any? = null,
		style: TextStyle = TextStyle.Default,
	) = HudText.render(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
		lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)
}

/** BoxWithConstraints and FlowRow as the session files call them. */
object Containers {
	@Composable
	@JvmStatic
	fun Card(modifier: Modifier = Modifier, contentAlignment: Alignment? = null, propagateMinConstraints: Boolean = false, content: @Composable BoxWithConstraintsScope.() -> Unit) =
		BoxWithConstraints(modifier, contentAlignment ?: Alignment.TopStart, propagateMinConstraints, content)

	@OptIn(ExperimentalLayoutApi::class)
	@Composable
	@JvmStatic
	fun Grid(
		modifier: Modifier = Modifier,
		horizontalArrangement: Any? = null,
		verticalArrangement: Any? = null,
		maxItemsInEachRow: Int = Int.MAX_VALUE,
		maxLines: Int = Int.MAX_VALUE,
		overflow: Any? = null,
		content: @Composable FlowRowScope.() -> Unit,
	) = FlowRow(
		modifier,
		arrangementOf(horizontalArrangement) as Arrangement.Horizontal? ?: Arrangement.Start,
		arrangementOf(verticalArrangement) as Arrangement.Vertical? ?: Arrangement.Top,
		maxItemsInEachRow,
		maxLines,
		overflow as FlowRowOverflow? ?: FlowRowOverflow.Clip,
		content,
	)
}

object LazyLists {
	/** LazyColumn; content is the list's builder (a LazyListScope function). */
	@Composable
	@JvmStatic
	fun column(
		modifier: Modifier = Modifier,
		state: LazyListState = rememberLazyListState(),
		contentPadding: PaddingValues = PaddingValues(0.dp),
		reverseLayout: Boolean = false,
		verticalArrangement: Any? = null,
		horizontalAlignment: Alignment.Horizontal = Alignment.Start,
		flingBehavior: FlingBehavior? = null,
		userScrollEnabled: Boolean = true,
		content: Function1<*, *>,
	) {
		val arrangement = arrangementOf(verticalArrangement) as Arrangement.Vertical? ?: Arrangement.Top
		val builder = content as LazyListScope.() -> Unit
		if (flingBehavior == null) {
			LazyColumn(modifier, state, contentPadding, reverseLayout, arrangement, horizontalAlignment, userScrollEnabled = userScrollEnabled, content = builder)
		} else {
			LazyColumn(modifier, state, contentPadding, reverseLayout, arrangement, horizontalAlignment, flingBehavior, userScrollEnabled, builder)
		}
	}
}
