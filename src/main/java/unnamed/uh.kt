package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Kind 4 holds the window insets a padding modifier keeps clear (as.k); kind 0 is a drag
 * detector's onDragStart, handing the (Offset) -> Unit it holds where the drag passed touch slop.
 */
class uh(@JvmField val kind: Int, private val held: Any) : (PointerInputChange, PointerInputChange, Offset) -> Unit {
    @JvmField val insets: WindowInsets? = held as? WindowInsets

    @Suppress("UNCHECKED_CAST")
    override fun invoke(down: PointerInputChange, slopTriggerChange: PointerInputChange, overSlop: Offset) {
        (held as (Offset) -> Unit)(slopTriggerChange.position)
    }
}
