package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Finishes the first-run setup (kind 0): marks it done in the setup store while importing is
 * shown; a failure becomes the pending action the setup screen shows.
 */
class CompleteSetupLambda(
    private val scope: CoroutineScope,
    private val store: SetupStore,
    private val importing: MutableState<Any?>,
    private val pending: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = scope.launch {
        importing.value = true
        try {
            store.complete()
        } catch (e: Exception) {
            pending.value = PendingAction(e.message ?: e.toString())
        } finally {
            importing.value = false
        }
    }
}

/** Something the user must see before setup can go on. */
data class PendingAction(@JvmField val message: String)
