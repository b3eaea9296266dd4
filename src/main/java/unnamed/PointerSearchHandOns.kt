package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds
import kotlin.coroutines.Continuation

// What ListSearch (Compose foundation's drag and long-press detectors) calls, on Compose's pointer API.

/** A mutable long (Kotlin's Ref.LongRef). */
class LongBox {
	@JvmField var value: Long = 0L
}

/** A mutable reference (Kotlin's Ref.ObjectRef). */
class ObjectBox {
	@JvmField var value: Any? = null
}

/** Pointer ids compared with a raw id. */
object EntryId {
	fun matches(id: PointerId, value: Long): Boolean = id.value == value
}

// The scope's waits, called through references: the copies call them on the scope from plain suspend
// functions (Compose declares them for its restricted scope only).
private val awaitPointerEventOf: suspend (AwaitPointerEventScope, PointerEventPass) -> PointerEvent =
	AwaitPointerEventScope::awaitPointerEvent
private val withTimeoutOf: suspend (AwaitPointerEventScope, Long, suspend AwaitPointerEventScope.() -> Any?) -> Any? =
	AwaitPointerEventScope::withTimeout

/** awaitPointerEvent(pass) on a pointer-input scope (a function value, so plain suspend functions may call it). */
val AwaitPointerEventScope.awaitEvent: suspend (PointerEventPass) -> PointerEvent
	get() = { pass -> awaitPointerEventOf(this, pass) }

/** withTimeout(timeMillis, block) on a pointer-input scope: a timeout throws PointerEventTimeoutCancellationException. */
@Suppress("UNCHECKED_CAST")
val AwaitPointerEventScope.awaitWithTimeout: suspend (Long, suspend (AwaitPointerEventScope) -> Unit) -> Any?
	get() = { timeMillis, block -> withTimeoutOf(this, timeMillis, block as suspend AwaitPointerEventScope.() -> Any?) }

/**
 * The wait of a long press (awaitLongPressOrCancellation): follows the pressed pointer in current
 * (handing over to another pressed one when it lifts) and keeps its last change in result, until all
 * pointers are up or the gesture is consumed.
 */
class TrackEntries(
	private val current: ObjectBox,
	private val result: ObjectBox,
	completion: Continuation<*>?,
) : suspend (AwaitPointerEventScope) -> Unit {
	override suspend fun invoke(scope: AwaitPointerEventScope) {
		var finished = false
		while (!finished) {
			val event = awaitPointerEventOf(scope, PointerEventPass.Main)
			if (event.changes.all { it.changedToUpIgnoreConsumed() }) finished = true
			if (event.changes.any { it.isConsumed || it.isOutOfBounds(scope.size, scope.extendedTouchPadding) }) finished = true
			// A later handler consuming the event cancels the press as well.
			val consumeCheck = awaitPointerEventOf(scope, PointerEventPass.Final)
			if (consumeCheck.changes.any { it.isConsumed }) finished = true
			val down = current.value as PointerInputChange
			if (event.changes.find { it.id == down.id }?.pressed != true) {
				val newPressed = event.changes.firstOrNull { it.pressed }
				if (newPressed != null) {
					current.value = newPressed
					result.value = newPressed
				} else {
					finished = true
				}
			} else {
				result.value = event.changes.firstOrNull { it.id == down.id }
			}
		}
	}
}
