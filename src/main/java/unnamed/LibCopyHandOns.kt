package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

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

/** A pointer-input body run by TrackLoader in a coroutine scope. */
interface InputHandler {
	suspend fun handle(scope: InputScope, coroutineScope: CoroutineScope)
}

/** The scope an InputHandler reads its input from. */
interface InputScope

/** TrackLoader's block: runs the handler on the scope inside coroutineScope. */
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
class KP(private val model: ScopedModel, completion: hd?) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = model.collect()
}
