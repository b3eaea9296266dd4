package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.modifier.ModifierLocalModifierNode
import androidx.compose.ui.modifier.modifierLocalOf
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/** A view whose snapshot reads are observed (AndroidComposeView's OwnerSnapshotObserver), observing while attached. */
open class ObservingView(context: Context) : View(context) {
	val snapshotObserver: SnapshotObserver = SnapshotObserver { command -> handler?.post(command) ?: command() }

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		snapshotObserver.observer.start()
	}

	override fun onDetachedFromWindow() {
		snapshotObserver.observer.stop()
		super.onDetachedFromWindow()
	}
}

/** Compose's OwnerSnapshotObserver: observeReads runs block, recording the state it reads for scope; a change calls onChanged(scope). */
class SnapshotObserver(onChangedExecutor: (() -> Unit) -> Unit) {
	@JvmField val observer = SnapshotStateObserver(onChangedExecutor)

	fun <T : Any> observeReads(scope: T, onChanged: (T) -> Unit, block: () -> Any?) = observer.observeReads(scope, onChanged) { block() }
}

/** The accessibility delegate of a Compose view: view hosts it; onScopeChanged observes a scroll scope again when its reads change. */
abstract class AccessibilityBridge(@JvmField val view: ObservingView) {
	@JvmField val onScopeChanged: Action = ObserverAction(this, 1)

	/** Reads the scope's scroll ranges and sends a scroll event when they moved. */
	abstract fun sendScrollEvent(scope: ObservedScope)
}

/** A scroll observation scope, valid while listed in activeScopes (all the delegate's scopes). */
class ObservedScope(@JvmField val activeScopes: List<ObservedScope>)

/** The block observed for a scope: the bridge sends its scroll event. */
class ScopeReader(private val scope: ObservedScope, private val kind: Int, private val bridge: AccessibilityBridge) : LambdaBase(0), Function0<Any?> {
	override fun invoke(): Any? = bridge.sendScrollEvent(scope)
}

/** Compose's Modifier.Node. */
abstract class BaseModifierNode : Modifier.Node()

/** A node reading modifier locals (ModifierLocalModifierNode). */
interface ModifierLocalConsumer : ModifierLocalModifierNode

/** A node adding semantics: applySemantics gets a SemanticsScope over Compose's receiver. */
interface SemanticsModifierNode : androidx.compose.ui.node.SemanticsModifierNode {
	fun applySemantics(scope: SemanticsScope)

	override fun SemanticsPropertyReceiver.applySemantics() = applySemantics(SemanticsScope(this))
}

/** Compose's SemanticsPropertyReceiver: setChecked sets the toggleable state. */
class SemanticsScope(private val receiver: SemanticsPropertyReceiver) {
	fun setChecked(checked: Boolean) {
		receiver.toggleableState = ToggleableState(checked)
	}
}

/** What CheckStateNode reads from its modifier local. */
interface LocalProvider

/** A LocalProvider holding a state of a LocalStateValue. */
class LocalHolder(@JvmField val state: State<LocalStateValue>) : LocalProvider

/** The value CheckStateNode tests. */
class LocalStateValue(@JvmField val value: Int)

/** The modifier local that provides the check state. */
object CheckStateKeys {
	@JvmField val STATE_KEY: ModifierLocal<LocalProvider?> = modifierLocalOf { null }
}

/** Compose's ScrollableState: e runs block (an im over the scroll scope) at the priority (scroll). */
interface ScrollableTarget {
	fun e(priority: MutationPriority, block: im, continuation: id): Any?
}

/** Compose's MutatePriority. */
enum class MutationPriority { Default, UserInput, PreventUserInput }

/** Compose's ScrollScope: a(pixels) scrolls by pixels and returns the pixels consumed (scrollBy). */
fun interface PixelScrollScope {
	fun a(pixels: Float): Float
}

/** The scroll scope ProgressAnimator scrolls in: Compose's ScrollScope (PixelScrollScope). */
interface TimelineScrollScope : PixelScrollScope {
	fun scrollBy(pixels: Float): Float = a(pixels)
}


/** Compose's Orientation. */
enum class ScrollOrientation { Vertical, Horizontal }

/** Compose's NestedScrollDispatcher: a is the nested-scroll node it dispatches to (a NestedScrollNode), or null. */
class NestedScrollDispatcher {
	@JvmField var a: Any? = null
}

/** Compose's NestedScrollNode: p tells it is attached; G0 is onPreScroll, E0 onPostScroll; parent is the node above it. */
abstract class NestedScrollNode {
	@JvmField var p: Boolean = false
	@JvmField var parent: NestedScrollNode? = null

	abstract fun G0(available: Long, source: Int): Long

	abstract fun E0(source: Int, consumed: Long, available: Long): Long
}

/** Compose's Velocity, packed as an Offset is. */
class PackedVelocity(@JvmField val a: Long)

/** The scope of a scrolling logic's scroll (ScrollingLogic's NestedScrollScope): state is the logic. */
open class ScrollingScope(@JvmField val state: DraggableScrollState) {
	/** Scrolls by offset through the nested-scroll chain and returns what was consumed. */
	fun scrollBy(offset: Long, source: Int): Long = DraggableScrollState.performScroll(state, state.outerStateScope, offset, source)
}

/** DraggableScrollState's nested scroll scope. */
class NestedScrollingScope(state: DraggableScrollState) : ScrollingScope(state)

/** The block of DraggableScrollState.scroll: keeps the outer scroll scope and runs block in the nested scroll scope. */
class ScrollBlock(private val owner: DraggableScrollState, private val block: im, completion: hd?) : im {
	override fun i(first: Any?, second: Any?): Any? {
		owner.outerStateScope = first as PixelScrollScope
		return block.i(owner.nestedScrollScope, second)
	}
}

/** The fling block of DraggableScrollState.performFling: flings velocity with the fling behaviour; remaining.element gets the velocity left. */
class FlingBlock(private val owner: DraggableScrollState, private val remaining: Ref.LongRef, private val velocity: Long, completion: hd?) : im {
	@Suppress("UNCHECKED_CAST")
	override fun i(first: Any?, second: Any?): Any? {
		val scope = first as ScrollingScope
		// Side-effect scrolls (source 2) in the scroll's own direction.
		val reverseScope = PixelScrollScope { pixels ->
			if (pixels == 0f) 0f else owner.reverseIfNeeded(owner.axisValue(scope.scrollBy(owner.reverseOffsetIfNeeded(owner.axisOffset(pixels)), 2)))
		}
		val fling: suspend () -> Unit = {
			val left = owner.reverseIfNeeded(owner.flingBehavior.a(reverseScope, owner.reverseIfNeeded(owner.axisValue(velocity))))
			remaining.element = PackedOffset.copy(remaining.element, left, if (owner.orientation == ScrollOrientation.Horizontal) 2 else 1)
		}
		val outcome = fling.startCoroutineUninterceptedOrReturn(second as kotlin.coroutines.Continuation<Unit>)
		return if (outcome === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) outcome else Unit
	}
}

/** ProgressAnimator's running offset (Ref.FloatRef). */
class OffsetHolder(@JvmField var value: Float)

/** A coroutine context as the copies name it (CoroutineContext): the elements it holds. */
interface ScaleContext {
	fun elements(): List<ScaleContextElement>
}

/** An element of a context (CoroutineContext.Element): getKey names it; alone it is a context of itself. */
interface ScaleContextElement : ScaleContext {
	fun getKey(): ContextKey

	override fun elements(): List<ScaleContextElement> = listOf(this)
}

/** A context of several elements, one a key (CombinedContext); EMPTY holds none. */
class CombinedScaleContext(private val items: List<ScaleContextElement>) : ScaleContext {
	override fun elements(): List<ScaleContextElement> = items

	companion object {
		@JvmField val EMPTY = CombinedScaleContext(emptyList())

		/** context + other: other's elements replace those of the same key. */
		@JvmStatic
		fun plus(context: ScaleContext, other: ScaleContext): ScaleContext {
			val added = other.elements()
			if (added.isEmpty()) return context
			val all = context.elements().filter { element -> added.none { it.getKey() == element.getKey() } } + added
			return all.singleOrNull() ?: CombinedScaleContext(all)
		}
	}
}

/** Compose's MotionDurationScale as a context element: getDensity is its scale factor, Key its key. */
interface ScaleElement : ScaleContextElement {
	fun toPixels(key: ContextKey): ScaleContextElement?

	fun toDp(key: ContextKey): ScaleContext

	fun getDensity(): Float

	fun acceptVisitor(obj: Any?, operation: BiCallback): Any?

	fun fromDp(other: ScaleContext): ScaleContext

	override fun getKey(): ContextKey = Key

	companion object Key : ContextKey
}

/** A recorded change of a composition as RemoveIndexCountOp extends it (Compose's Operation): ints and objects count its arguments; defaults is the default-argument mask (bit 0: no ints, bit 1: no objects). */
abstract class Operation(ints: Int, objects: Int, defaults: Int) {
	@JvmField val ints: Int = if (defaults and 1 != 0) 0 else ints
	@JvmField val objects: Int = if (defaults and 2 != 0) 0 else objects

	abstract fun execute(args: OperationArgs, applier: TargetApplier, slots: SlotEditor, changes: ChangeLog)

	/** The name of an int argument. */
	open fun argumentName(i: Int): String = "IntParameter($i)"
}

/** Compose's Applier as the operations use it: target is the node changes go to (current). */
open class TargetApplier(@JvmField var target: Any?)

/** A node whose children can be removed by range. */
interface IndexedTarget {
	fun removeRange(index: Int, count: Int)
}

/** What an operation hands remembered objects to (Compose's RememberManager). */
interface ChangeLog

/** IntParameter equality. */
object IntCodes {
	@JvmStatic
	fun matches(parameter: Int, other: Int): Boolean = parameter == other
}
