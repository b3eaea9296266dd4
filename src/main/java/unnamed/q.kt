package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Two-argument functions: kind 11 saves a MutableState's value with saver (rememberSaveable's
 * state saver); kind 7 is a drag detector's onDrag, taking the move for the drag it holds.
 */
class q(private val kind: Int, private val saver: Any?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, value: Any?): Any? = when (kind) {
        7 -> (scope as PointerInputChange).consume()
        else -> with(saver as Saver<Any?, Any>) {
            (scope as SaverScope).save((value as MutableState<*>).value)
        }
    }
}
