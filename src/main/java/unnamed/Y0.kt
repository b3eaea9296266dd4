package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

/** Restore functions; kind 25 restores a MutableState's value with saver (rememberSaveable's state saver). */
class Y0(private val kind: Int, private val saver: Any?) : (Any) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(saved: Any): Any? = mutableStateOf((saver as Saver<Any?, Any>).restore(saved))
}
