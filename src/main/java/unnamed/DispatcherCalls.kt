package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

object DispatcherCalls {
	/**
	 * Suspends until the next pointer event reaches the given pass (AwaitPointerEventScope.awaitPointerEvent),
	 * called here from outside the scope's own restricted lambdas.
	 */
	@JvmStatic
	suspend fun runOn(scope: AwaitPointerEventScope, pass: Dispatcher2): PointerEvent =
		suspendCoroutineUninterceptedOrReturn { continuation ->
			val await: suspend AwaitPointerEventScope.() -> PointerEvent = { awaitPointerEvent(pass) }
			await.startCoroutineUninterceptedOrReturn(scope, continuation)
		}
}
