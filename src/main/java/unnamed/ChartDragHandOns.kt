package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/** Kind 0, a drag's start on chart: its drag interaction starts and is kept by the chart's state layer. */
class ChartDragStart(private val chart: ChartState, private val kind: Int) : (Offset) -> Unit {
	override fun invoke(position: Offset) {
		val start = DragInteraction.Start()
		chart.dragStart = start
		chart.fallbackHandler.interactions.add(start)
	}
}

/** Kinds 0 (end) and 1 (cancel) of a drag on chart: the state layer drops the drag's interaction. */
class ChartDragStop(private val chart: ChartState, private val kind: Int) : () -> Unit {
	override fun invoke() {
		chart.dragStart?.let { chart.fallbackHandler.interactions.remove(it) }
		chart.dragStart = null
	}
}

/** detectDragGestures' default callback, which does nothing. */
object DragStartDefault {
	@JvmField val onDragStart: (Offset) -> Unit = {}
}

/** detectDragGestures' shouldAwaitTouchSlop: a drag starts only once the pointer passed touch slop. */
object TouchSlopDefault {
	@JvmField val shouldAwaitTouchSlop: () -> Boolean = { true }
}

/**
 * One gesture of Compose's detectDragGestures: after a down, waits for touch slop (its
 * overshoot kept in overSlop as a packed Offset), then reports start, each move, and the end
 * when the pointer goes up or the cancel when another consumer took the drag.
 */
class DragGesture(
	private val shouldAwaitTouchSlop: () -> Boolean,
	private val overSlop: Ref.LongRef,
	orientationLock: Orientation?,
	private val onDragStart: (PointerInputChange, PointerInputChange, Offset) -> Unit,
	private val onDrag: (PointerInputChange, Offset) -> Any?,
	private val onDragCancel: () -> Unit,
	private val onDragEnd: (PointerInputChange) -> Any?,
	completion: Continuation<Unit>?,
) : suspend (AwaitPointerEventScope) -> Unit {
	private val gesture: suspend AwaitPointerEventScope.() -> Unit = {
		val initialDown = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
		val awaitTouchSlop = shouldAwaitTouchSlop()
		if (!awaitTouchSlop) initialDown.consume()
		val down = awaitFirstDown(requireUnconsumed = false)
		overSlop.element = packFloats(0f, 0f)
		var drag: PointerInputChange? = initialDown
		if (awaitTouchSlop) {
			do {
				drag = awaitTouchSlopOrCancellation(down.id) { change, over ->
					change.consume()
					overSlop.element = packFloats(over.x, over.y)
				}
			} while (drag != null && !drag.isConsumed)
		}
		if (drag != null) {
			val slop = Offset(unpackFloat1(overSlop.element), unpackFloat2(overSlop.element))
			onDragStart(down, drag, slop)
			onDrag(drag, slop)
			val ended = drag(drag.id) {
				onDrag(it, it.positionChange())
				it.consume()
			}
			if (ended) onDragEnd(currentEvent.changes.first()) else onDragCancel()
		}
	}

	override suspend fun invoke(scope: AwaitPointerEventScope) = gesture(scope)
}
