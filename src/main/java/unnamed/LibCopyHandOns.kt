package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A float in Compose's mutableFloatStateOf (a scale, a cursor alpha): value reads it, setProgress writes it. */
class FloatScale(initial: Float) {
	@JvmField val state: MutableFloatState = mutableFloatStateOf(initial)

	fun value(): Float = state.floatValue

	fun setProgress(value: Float) {
		state.floatValue = value
	}
}

/** The cursor-blink state pulseProgress drives: progressBar is the alpha, visible (1) at first. */
class ProgressHolder {
	@JvmField val progressBar = FloatScale(1f)
}

/** A pointer-input body run by PointerInputRunner in a coroutine scope. */
interface InputHandler {
	suspend fun handle(scope: InputScope, coroutineScope: CoroutineScope)
}

/** The scope an InputHandler reads its input from. */
interface InputScope

/** PointerInputRunner's block: runs the handler on the scope inside coroutineScope. */
class InputBlock(private val scope: InputScope, private val handler: InputHandler, completion: hd?) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(coroutineScope: CoroutineScope) = handler.handle(scope, coroutineScope)
}

/** A model whose values a launched collector takes in (CollectCoroutine). */
interface ScopedModel {
	suspend fun collect()
}

/** The scope CollectCoroutine launches in (kotlinx CoroutineScope). */
typealias ModelScope = CoroutineScope

/** launchIn: starts block in scope. */
object ModelScopes {
	@JvmStatic
	fun launchIn(scope: ModelScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}

/** CollectCoroutine's launched block: the model's collector. */
class CollectBlock(private val model: ScopedModel, completion: hd?) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = model.collect()
}

/** The owner RunOnDefaultDispatcherCoroutine runs a task for: its lap data's task store. */
class LapSession(@JvmField val lapData: LapData)

/** The lap data of a LapSession: store runs its tasks. */
class LapData(@JvmField val store: TaskStore)

/** Runs the task of a mode; runOn runs a block on the given dispatcher (withContext). */
interface TaskStore {
	suspend fun perform(mode: Int)

	suspend fun runOn(context: kotlin.coroutines.CoroutineContext, task: Task) = kotlinx.coroutines.withContext(context) { task(this) }
}

/** The block that runs store's task for mode (a suspend lambda: label, completion as compiled). */
class Task(private val mode: Int, label: Int, completion: hd?, private val store: TaskStore) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = store.perform(mode)
}

/** Something FlushProviderCoroutine flushes. */
interface DataProvider {
	suspend fun flush()
}

/** FlushProviderCoroutine's block: flushes the provider (a compiled suspend lambda over CompiledSuspendLambda). */
class FlushBlock(@JvmField val provider: DataProvider, completion: hd?) : CompiledSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
	@JvmField var label: Int = 0

	override fun invoke(scope: Any?, completion: Any?): Any? = (l(completion as hd, scope) as FlushBlock).o(Unit)

	override fun l(completion: hd, value: Any?): hd = FlushBlock(provider, completion)

	override fun o(result: Any?): Any? {
		ResultSupport.throwOnFailure(result)
		if (label != 0) return Unit
		label = 1
		val flush: suspend () -> Unit = { provider.flush() }
		val outcome = flush.startCoroutineUninterceptedOrReturn(this)
		return if (outcome === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) outcome else Unit
	}
}
