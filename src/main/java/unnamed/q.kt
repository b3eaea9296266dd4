package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** Save functions; kind 11 saves a MutableState's value with saver (rememberSaveable's state saver). */
class q(private val kind: Int, private val saver: Any?) : (SaverScope, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: SaverScope, value: Any?): Any? = with(saver as Saver<Any?, Any>) {
        scope.save((value as MutableState<*>).value)
    }
}
