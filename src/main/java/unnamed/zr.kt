package unnamed

import androidx.compose.runtime.MutableState

/**
 * Setters of the root host's states: 0 marks the prompt dismissed, 1 hides the language notice,
 * 2 clears the pending action, 3 goes back to the track list.
 */
class zr(private val state: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        state.value = when (kind) {
            0 -> true
            1 -> false
            2 -> null
            else -> HomeRoute
        }
        return Unit
    }
}
