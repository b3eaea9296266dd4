package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The root host's start effect: asks the update server and prompts when it has a newer version. */
class Fr(private val prompt: MutableState<Any?>, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // placeholder until AppUtilsKt compiles: UpdateCheckClient().fetchLatestVersion(), compared by AppUtilsKt.parseVersionParts
    }
}
