package unnamed

import android.view.View
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

// The types DispatchRunnable's kinds name. Only kinds 0 and 3 (a loaded font handed to the waiting
// load) have a caller, FontRequestLoader; the others are built by nothing in the tree.

/** What a posted font result is delivered to: registry holds the font callback (a SessionRegistry). */
class RegistryReference {
	@JvmField var registry: Any? = null
}

/** A value delivered to TimerHandle.onResult (kind 1). */
interface ResultPayload

/** An event delivered to TimerHandle.onEvent (kind 4). */
interface EventPayload

/** The animation a view's animator runs (kind 5's constructor takes it and drops it). */
interface AnimationTarget

/** Takes a posted value (kind 3): the font callback (SessionRegistry) given its loaded typeface. */
fun interface ValueReceiver {
	fun receive(value: Any?)
}

/** Kind 5's step before its animator starts. */
object ViewPreparation {
	/** The animation and its bounds are dropped by kind 5's constructor, so only the view is left: it is laid out anew. */
	@JvmStatic
	fun prepare(view: View) {
		view.requestLayout()
	}
}

/**
 * The queue of a dispatcher of bounded parallelism (kotlinx.coroutines' LimitedDispatcher): its
 * waiting tasks and the dispatcher it runs them on; kind 2 drains it.
 */
class BoundedTaskQueue(@JvmField val scheduler: TaskScheduler) {
	@JvmField val tasks = ConcurrentLinkedQueue<Runnable>()

	/** The next waiting task, or null when none is left. */
	fun pollNext(): Runnable? = tasks.poll()
}

/** The dispatcher under a BoundedTaskQueue. */
class TaskScheduler(@JvmField val dispatcher: CoroutineDispatcher) {
	fun needsDispatch(): Boolean = dispatcher.isDispatchNeeded(EmptyCoroutineContext)

	/** Hands the drain back to the dispatcher, to go on in a later turn. */
	fun dispatch(queue: BoundedTaskQueue, task: Runnable) = dispatcher.dispatch(EmptyCoroutineContext, task)
}
