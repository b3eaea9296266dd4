package unnamed

import androidx.compose.foundation.MutatePriority
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

/**
 * The coroutine-scope block of a mutation of a SnapshotHolder (Compose foundation MutatorMutex.mutate,
 * default priority): it becomes the holder's current mutator, cancelling the one before, then runs
 * action under the holder's mutex. completion is the continuation slot of the compiled lambda form.
 */
class ScopedBlock(
	@JvmField val kind: Int,
	@JvmField val holder: SnapshotHolder,
	@JvmField val action: Action,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
	private class Mutator(val priority: MutatePriority, val job: Job) {
		fun canInterrupt(other: Mutator) = priority >= other.priority

		fun cancel() = job.cancel(CancellationException("Mutation interrupted"))
	}

	private val body: suspend CoroutineScope.() -> Any? = {
		val mutator = Mutator(MutatePriority.Default, coroutineContext[Job]!!)
		while (true) {
			val old = holder.pending.get() as Mutator?
			if (old == null || mutator.canInterrupt(old)) {
				if (holder.pending.compareAndSet(old, mutator)) {
					old?.cancel()
					break
				}
			} else {
				throw CancellationException("Current mutation had a higher priority")
			}
		}
		holder.scope.withLock {
			try {
				@Suppress("UNCHECKED_CAST")
				(action as suspend () -> Any?).invoke()
			} finally {
				holder.pending.compareAndSet(mutator, null)
			}
		}
	}

	@Suppress("UNCHECKED_CAST")
	override fun invoke(scope: Any?, continuation: Any?): Any? =
		body.startCoroutineUninterceptedOrReturn(scope as CoroutineScope, continuation as Continuation<Any?>)
}
