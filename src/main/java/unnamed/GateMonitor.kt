/*
 * Watches one stylus or eraser press and takes it over once it becomes a stroke. After the first
 * unconsumed down, it waits for the same pointer to move farther than the handwriting slop before
 * the long-press timeout. If that happens and the node accepts, it consumes that move and every
 * later event of the pointer until the pointer lifts.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

class GateMonitor(private val node: StylusInputNode) {
    suspend fun AwaitPointerEventScope.run() {
        val down = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
        // Touch and mouse presses end the watch at once.
        if (down.type != PointerType.Stylus && down.type != PointerType.Eraser) return
        val position = down.position
        val inBounds = position.x >= 0f && position.x < size.width &&
            position.y >= 0f && position.y < size.height
        // Main is used only when the node is unfocused and the press lands outside the bounds, so
        // outside presses are seen after children. With width 100, x = 100 counts as outside.
        val pass = if (!node.focused && !inBounds) PointerEventPass.Main else PointerEventPass.Initial

        // Wait for the stylus to move past the slop before the timeout runs out.
        val slopChange: PointerInputChange?
        while (true) {
            val change = awaitPointerEvent(pass).changes.firstOrNull {
                !it.isConsumed && it.id == down.id && it.pressed
            }
            // Gives up if the pointer lifts, is consumed elsewhere, or has been down for the
            // long-press timeout.
            if (change == null || change.uptimeMillis - down.uptimeMillis >= viewConfiguration.longPressTimeoutMillis) {
                slopChange = null
                break
            }
            if ((change.position - down.position).getDistance() > viewConfiguration.handwritingSlop) {
                slopChange = change
                break
            }
        }
        // The node can refuse the stroke, leaving the events to others.
        if (slopChange == null || !node.onSlopExceeded()) return
        slopChange.consume()
        // Consume the rest of this pointer's events.
        while (true) {
            val change = awaitPointerEvent(PointerEventPass.Initial).changes.firstOrNull {
                !it.isConsumed && it.id == down.id && it.pressed
            } ?: return
            change.consume()
        }
    }
}
