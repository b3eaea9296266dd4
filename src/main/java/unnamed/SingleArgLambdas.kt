package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

/**
 * One-argument functions: kind 25 restores a MutableState's value with saver (rememberSaveable's
 * state saver); kind 10 is a drag detector's onDragEnd, running the () -> Unit it holds.
 */
class SingleArgLambdas(private val kind: Int, private val saver: Any?) : (Any) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(saved: Any): Any? = when (kind) {
        10 -> (saver as () -> Unit)()
        else -> mutableStateOf((saver as Saver<Any?, Any>).restore(saved))
    }
}
