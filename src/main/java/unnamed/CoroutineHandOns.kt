package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** launch: starts block in scope. */
object Launcher {
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** launch$default: bit 0 of mask takes the default context, bit 1 the default start; block is a compiled suspend lambda. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block as suspend CoroutineScope.() -> Unit,
        )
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
