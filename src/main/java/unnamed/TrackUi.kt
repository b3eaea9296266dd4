@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.KeyboardType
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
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
	@JvmField val instance: Any = companion
	@JvmField val INSTANCE: Any = companion
	@JvmField val b: Any = companion
}

object CompositeKeys {
	/** Stores the compound key hash on the node (Updater.set's body). */
	@JvmStatic
	fun update(value: Int, composer: Composer, key: Int, block: Function2<*, *, *>) = HashUtils.updateNode(value, composer, key, block)
}

object ShapeKit {
	@JvmStatic
	fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)

	@JvmField val defaultShape: Shape = RectangleShape
}

/** A label and its value, one cell of a session's details grid. */
class DetailCell(@JvmField val label: String, @JvmField val value: String)

/** The cells of a details grid, in the order added (buildList). */
class DetailCells : ArrayList<Any?>()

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
	fun Card(modifier: Modifier = Modifier, contentAlignment: Alignment? = null, propagateMinConstraints: Boolean = false, content: Any) =
		BoxWithConstraints(modifier, contentAlignment ?: Alignment.TopStart, propagateMinConstraints, composableOf(content))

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
		content: Any,
	) = FlowRow(
		modifier,
		arrangementOf(horizontalArrangement) as Arrangement.Horizontal? ?: Arrangement.Start,
		arrangementOf(verticalArrangement) as Arrangement.Vertical? ?: Arrangement.Top,
		maxItemsInEachRow,
		maxLines,
		overflow as FlowRowOverflow? ?: FlowRowOverflow.Clip,
		composableOf(content),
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

/** TextAlign by its number: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
class TextAlignment(value: Int) {
	@JvmField val align: Any = TextAlign.values()[value - 1]
}

/** Text sizes in sp, as TextUnit's packed longs. */
object Dp {
	/** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed. */
	@JvmStatic
	fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long = ConstraintsPacking.create(minWidth, maxWidth, minHeight, maxHeight)

	/** Constraints.constrain(IntSize), packed. */
	@JvmStatic
	fun constrain(constraints: Long, size: Long): Long = ConstraintsPacking.constrain(constraints, size)

	@JvmStatic
	fun ofInt(value: Int): Long = value.sp.packedValue

	@JvmStatic
	fun of(value: Int): Long = value.sp.packedValue

	@JvmStatic
	fun ofDouble(value: Double): Long = value.sp.packedValue

	/** Invokes a composable lambda of three arguments with them (ComposableLambda's restart, variant 0). */
	@JvmStatic
	fun renderComposable(block: ComposableBlock, p1: Any?, p2: Int, p3: Any?, composer: Composer, changed: Int) {
		block.lambda.invoke(p1, p2, p3, composer, changed)
	}
}

/** The keys of the localised texts. */
enum class StringKey { DISCLAIMER_PARA_BUGS, DISCLAIMER_PARA_KEY, DISCLAIMER_PARA_LITE, DISCLAIMER_PARA_THANKS, DISCLAIMER_GOT_IT }

/** One language's texts by key (LdWriter.lookup reads them); a key without a text shows its name. */
class LocalizedStrings(private val texts: Map<StringKey, String>) {
	operator fun get(key: StringKey): String = texts[key] ?: key.name
}

/** One lap's row in a session card: the lap time in its colour, then the sectors and speeds (ComposeLambda 2). */
class LapRowContent(lap: Lap, color: Long, summary: SessionSummary) :
	Function3<BoxWithConstraintsScope, Composer, Int, Unit> by composableOf(lapRow(lap, color, summary))

@OptIn(ExperimentalLayoutApi::class)
private fun lapRow(lap: Lap, color: Long, summary: SessionSummary): @Composable BoxWithConstraintsScope.() -> Unit = {
	Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
		ComposeKit.show("L" + lap.lapNumber, color = HudTheme.steel, style = TextStyles.createStyle(HudFont.muted, Units.sp(13), 0L))
		val centis = lap.totalTimeMs / 10
		ComposeKit.show((centis / 100).toString() + "." + (centis % 100).toString().padStart(2, '0'), color = color,
			style = TextStyles.createStyleWithOffset(HudFont.bright, Units.sp(16), 0L, 0L, 12))
		Containers.Grid(horizontalArrangement = SizeSpec(6f), content = ComposeLambda(lap, 2, summary))
	}
}

/** BoxWithConstraintsScope.maxWidth in dp. */
fun maxWidthOf(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

/** A one-line number entry on a rounded outline; placeholder shows while value is empty. */
@Composable
fun numberEntry(value: String, placeholder: String, onChange: Function1<*, *>) {
	val change = onChange as (Any?) -> Any?
	BasicTextField(value, { change(it) },
		Modifier.fillMaxWidth().border(2.dp, color(HudTheme.gray), RoundedCornerShape(8.dp)).padding(12.dp),
		textStyle = TextStyle(color = color(HudTheme.white), fontSize = 24.sp), singleLine = true,
		keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), cursorBrush = SolidColor(color(HudTheme.white)),
		decorationBox = { inner ->
			if (value.isEmpty()) HudText.render(placeholder, color = HudTheme.slate, style = TextStyle(fontSize = 24.sp))
			inner()
		})
}

/** A labelled panel: the title small over the content, on a rounded outline. */
@Composable
fun sectionPanel(title: String, modifier: Modifier?, labelColor: Long, content: Any) {
	Column((modifier ?: Modifier).border(2.dp, color(HudTheme.gray), RoundedCornerShape(8.dp)).padding(horizontal = 10.dp, vertical = 4.dp)) {
		HudText.render(title, color = if (labelColor != 0L) labelColor else HudTheme.steel, style = TextStyles.build(FontWeight.Medium, 11.sp.packedValue, 1.sp.packedValue, 0L, 8))
		composableOf<@Composable ColumnScope.() -> Unit>(content)()
	}
}

/** The all-time best lap of the track in a section (variant 0 stacked, 1 in the row); "--" without one. */
class BestLapsBody(best: Long?, variant: Int) :
	Function3<ColumnScope, Composer, Int, Unit> by composableOf(bestLapText(best))

private fun bestLapText(best: Long?): @Composable ColumnScope.() -> Unit = {
	HudText.render(OffsetChecks.formatLapTime(best), color = HudTheme.white, style = TextStyles.build(FontWeight.Bold, 20.sp.packedValue, 0L, 0L, 12))
}

/** The colour key of the lap times: all-time best and session best, in one row. */
object PrColorContents {
	private val legend: @Composable ColumnScope.() -> Unit = {
		Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
			HudText.render("\u25cf ALL-TIME", color = HudTheme.accentRed, style = TextStyles.build(FontWeight.Bold, 12.sp.packedValue, 0L, 0L, 12))
			HudText.render("\u25cf SESSION", color = HudTheme.jet, style = TextStyles.build(FontWeight.Bold, 12.sp.packedValue, 0L, 0L, 12))
		}
	}

	@JvmField val compact: Any = legend
	@JvmField val wide: Any = legend
}

/**
 * A composable body handed over as Any (a Java Function3 or a ComposableLambda) as the function
 * type the caller needs. Unchecked: Kotlin's checked cast to a function type takes a
 * ComposableLambda (which is every FunctionN at once) for a Function2 and refuses it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableOf(content: Any?): T = content as T
