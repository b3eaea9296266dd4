package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object DispatcherCalls {
	/**
	 * Suspends until the next pointer event reaches the given pass (AwaitPointerEventScope.awaitPointerEvent),
	 * called here from outside the scope's own restricted lambdas.
	 */
	@JvmStatic
	suspend fun runOn(scope: CoroutineContextHolder, pass: Dispatcher2): PointerEvent =
		suspendCoroutineUninterceptedOrReturn { continuation ->
			val await: suspend CoroutineContextHolder.() -> PointerEvent = { awaitPointerEvent(pass) }
			await.startCoroutineUninterceptedOrReturn(scope, continuation)
		}
}
