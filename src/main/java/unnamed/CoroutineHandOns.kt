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

    /** cancelAndJoin: cancels job, then suspends until it has completed. */
    @JvmStatic
    suspend fun awaitJob(job: CoroutineJob) {
        job.cancel(null)
        kotlinx.coroutines.suspendCancellableCoroutine<Unit> { cont ->
            job.invokeOnCompletion(object : Action {
                override fun invoke(cause: Any?): Any {
                    if (cont.isActive) cont.resumeWith(Result.success(Unit))
                    return Unit
                }
            })
        }
    }
}

/** The default random source (kotlin.random.Random). */
object Jitter {
    @JvmField
    val random: Random = Random
}
