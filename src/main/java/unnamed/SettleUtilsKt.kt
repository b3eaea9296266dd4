package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds

internal val defaultBackoff: (Any?, Any?, Any?) -> Any? = NoPressGesture()

// Keeps reading Main results and consuming every entry until none is pressed.
internal suspend fun AwaitPointerEventScope.awaitIdle() {
    while (true) {
        val result = awaitPointerEvent(PointerEventPass.Main)
        result.changes.forEach { it.consume() }
        if (!result.changes.any { it.pressed }) return
    }
}

/**
 * Polls the dispatcher until every entry is settled, then returns the first entry. With forward,
 * settled means pressed, not consumed and not pressed before; otherwise it means changedToDownIgnoreConsumed.
 */
internal suspend fun AwaitPointerEventScope.awaitSettled(
    forward: Boolean = true,
    dispatcher: PointerEventPass = PointerEventPass.Main,
): PointerInputChange {
    var result = awaitPointerEvent(dispatcher)
    while (true) {
        val settled = result.changes.all {
            if (forward) !(it.isConsumed || it.previousPressed || !it.pressed)
            else it.changedToDownIgnoreConsumed()
        }
        // With no entries, all() is true, so items[0] throws.
        if (settled) return result.changes[0]
        result = awaitPointerEvent(dispatcher)
    }
}

internal suspend fun awaitLevels(
    result: PointerInputScope,
    result5: (Any?, Any?, Any?) -> Any? = defaultBackoff,
    onEnd: ((Offset) -> Unit)? = null,
) {
    kotlinx.coroutines.coroutineScope(
        TapGestureBody(
            result,
            result5,
            null,
            null,
            onEnd,
        )
    )
}

// Returns the first entry once every entry changed to up; returns null as soon
// as an entry is consumed or out of bounds, or the Final pass shows a consumed one.
internal suspend fun AwaitPointerEventScope.awaitFirstResult(che: PointerEventPass): PointerInputChange? {
    var result = awaitPointerEvent(che)
    while (true) {
        val items = result.changes
        if (!items.all { it.changedToUp() }) {
            // not done yet: give up if any entry is consumed or out of bounds
            if (items.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
                return null
            }
            // Between polls of che, a Final pass is read, and any consumed entry in it ends the wait with
            // null.
            result = awaitPointerEvent(PointerEventPass.Final)
            if (result.changes.any { it.isConsumed }) {
                return null
            }
            result = awaitPointerEvent(che)
            continue
        }
        return items[0]
    }
}
