package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** The root host's start effect: asks the update server and prompts when it has a newer version. */
class UpdateCheckEffect(private val prompt: MutableState<Any?>, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val latest = withContext(Dispatchers.IO) { UpdateCheckClient().fetchLatestVersion() } ?: return
        if (isNewerVersion(latest.version, INSTALLED_VERSION)) prompt.value = latest
    }
}

/** True when latest is above installed, comparing major, minor and patch (AppUtilsKt.parseVersionParts) in that order. */
fun isNewerVersion(latest: String, installed: String): Boolean {
    val a = AppUtilsKt.parseVersionParts(latest)
    val b = AppUtilsKt.parseVersionParts(installed)
    for (i in 0 until 3) {
        val x = a[i] as Int
        val y = b[i] as Int
        if (x != y) return x > y
    }
    return false
}
