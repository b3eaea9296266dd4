@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(ExperimentalFoundationApi::class)

package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListAnimateScrollScope
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateScrollScope
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.util.packInts
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/** The layout the list measured last. */
fun LazyListState.currentLayout(): LazyListMeasureResult = layoutInfo as LazyListMeasureResult

/** The list's laid-out layout, read as state. */
val LazyListState.layoutState: State<LazyListMeasureResult>
	get() = derivedStateOf { currentLayout() }

/** The density the list was measured at. */
val LazyListMeasureResult.metrics: Density
	get() = density

/** The viewport's size: start() its width, end() its height. */
val LazyListMeasureResult.viewport: ViewportSize
	get() = ViewportSize(width, height)

class ViewportSize(private val width: Int, private val height: Int) {
	fun start(): Int = width

	fun end(): Int = height
}

/** The list's animated-scroll scope (LazyListAnimateScrollScope), with the list it scrolls. */
class ItemScroller(@JvmField val scrollable: LazyListState) :
	LazyLayoutAnimateScrollScope by LazyListAnimateScrollScope(scrollable)

val LazyListState.scroller: ItemScroller
	get() = ItemScroller(this)

object FlowAwait {
	/** The flow's first value the predicate accepts. */
	@JvmStatic
	suspend fun firstMatching(flow: Flow<Any?>, predicate: suspend (Any?) -> Boolean): Any? = flow.first(predicate)
}

/** Reads the owner: kind 1, the number of items its list holds. */
class OwnerRead(private val kind: Int, private val owner: LazyListState) : () -> Any? {
	override fun invoke(): Any? = owner.layoutInfo.totalItemsCount
}

/** Emits what read returns now and each time its snapshot reads change (snapshotFlow). */
class ReadEmitter(private val read: () -> Any?, completion: Continuation<Unit>?) : suspend (FlowCollector<Any?>) -> Unit {
	override suspend fun invoke(collector: FlowCollector<Any?>) {
		collector.emitAll(snapshotFlow(read))
	}
}

/** Kind 2: the list is ready once it holds items. */
class ReadyPredicate(private val kind: Int, completion: Continuation<Boolean>?) : suspend (Any?) -> Boolean {
	override suspend fun invoke(value: Any?): Boolean = (value as Int) > 0
}

/**
 * The body of an animated scroll to an item: a visible item is scrolled to in an animation, any
 * other is snapped to; the item then starts scrollOffset pixels from the viewport's start.
 */
class ScrollToItemBlock(
	private val index: Int,
	density: Density,
	private val scope: ItemScroller,
	private val scrollOffset: Int,
	completion: Continuation<Unit>?,
) : suspend (ScrollScope) -> Unit {
	override suspend fun invoke(scrollScope: ScrollScope) {
		if (index in scope.firstVisibleItemIndex..scope.lastVisibleItemIndex) {
			var scrolled = 0f
			animate(0f, scope.calculateDistanceTo(index) + scrollOffset) { value, _ ->
				scrolled += scrollScope.scrollBy(value - scrolled)
			}
		} else {
			with(scope) { scrollScope.snapToItem(index, scrollOffset) }
		}
	}
}
