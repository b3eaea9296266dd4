package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState

/**
 * A stylus handwriting node: it tracks whether it is focused and asks its callback whether to take
 * over once the stylus has moved past the handwriting slop.
 */
open class StylusInputNode(var onHandwritingSlopExceeded: () -> Boolean) : Modifier.Node(), FocusEventModifierNode {
    var focused: Boolean = false

    override fun onFocusEvent(focusState: FocusState) {
        focused = focusState.isFocused
    }

    fun onSlopExceeded(): Boolean = onHandwritingSlopExceeded()
}
