package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.input.pointer.PointerEventPass

// The tap-gesture helpers' names (SettleUtilsKt) for Compose's pointer-input API.

/** The scope the gesture helpers await pointer events in (AwaitPointerEventScope). */
typealias DispatchScope = AwaitPointerEventScope

/** One pointer's change in an event (PointerInputChange). */
typealias GateState = PointerInputChange

/** The pointer-input scope a tap detector runs in (PointerInputScope). */
typealias FlowCollector2 = PointerInputScope

/** A tap callback with the tap's position (onTap). */
typealias EndCallback = (Offset) -> Unit

/** awaitPointerEvent(pass). */
suspend fun AwaitPointerEventScope.compute(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)

/** The scope itself, as the bounds check reads its size and touch padding from it. */
val AwaitPointerEventScope.config: AwaitPointerEventScope get() = this

/** The size of the input region (AwaitPointerEventScope.size). */
val AwaitPointerEventScope.timeoutMs: IntSize get() = size

/** The extended touch padding (AwaitPointerEventScope.extendedTouchPadding). */
val AwaitPointerEventScope.now: Size get() = extendedTouchPadding

/** The event's changes. */
val PointerEvent.items: List<PointerInputChange> get() = changes

/** consume(). */
fun PointerInputChange.refresh() = consume()

/** pressed. */
val PointerInputChange.pending: Boolean get() = pressed

/** isConsumed. */
fun PointerInputChange.hasError(): Boolean = isConsumed

/** previousPressed. */
val PointerInputChange.failed: Boolean get() = previousPressed

/** changedToDownIgnoreConsumed(). */
val PointerInputChange.isCompleted: Boolean get() = changedToDownIgnoreConsumed()

/** changedToUp(). */
val PointerInputChange.isFailed: Boolean get() = changedToUp()

/** isOutOfBounds(size, extendedTouchPadding). */
fun PointerInputChange.isNearBounds(size: IntSize, padding: Size): Boolean = isOutOfBounds(size, padding)

/** The press handler that does nothing (NoPressGesture): a suspend (PressGestureScope, Offset) block. */
class Backoff3 : (Any?, Any?, Any?) -> Any? {
	override fun invoke(scope: Any?, offset: Any?, continuation: Any?): Any = Unit
}

/** The tap detector's body: detectTapGestures on scope with the given press and tap callbacks. */
class AppContext(
	private val scope: FlowCollector2,
	private val onPress: (Any?, Any?, Any?) -> Any?,
	private val onDoubleTap: EndCallback?,
	private val onLongPress: EndCallback?,
	private val onTap: EndCallback?,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(coroutineScope: CoroutineScope) {
		scope.detectTapGestures(onDoubleTap, onLongPress, { offset ->
			suspendCoroutineUninterceptedOrReturn<Any?> { cont -> onPress.invoke(this, offset, cont) }
		}, onTap)
	}
}
