/*
 * Passes the stored pointer change's position, together with the stored PressScope, to the gateway
 * function when run is called.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class FixSubmitter(
    private val gateway: suspend (PressScope, Offset) -> Unit,
    private val session: PressScope,
    private val fix: PointerInputChange,
) {
    suspend fun run() {
        val position = fix.position
        gateway(session, position)
    }
}
