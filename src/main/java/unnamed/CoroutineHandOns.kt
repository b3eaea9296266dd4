package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** launch: starts block in scope. */
object Launcher {
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}

/** CoroutineContext.isActive: true while the context's job (if any) is active. */
object JobWaiter {
    @JvmStatic
    fun isActive(context: CoroutineContext): Boolean = context.isActive
}

/** The default random source (kotlin.random.Random). */
object Jitter {
    @JvmField
    val random: Random = Random
}
