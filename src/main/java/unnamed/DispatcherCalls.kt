package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

object DispatcherCalls {
	/**
	 * Suspends until the next pointer event reaches the given pass (AwaitPointerEventScope.awaitPointerEvent),
	 * called here from outside the scope's own restricted lambdas.
	 */
	@JvmStatic
	suspend fun runOn(scope: AwaitPointerEventScope, pass: PointerEventPass): PointerEvent =
		suspendCoroutineUninterceptedOrReturn { continuation ->
			val await: suspend AwaitPointerEventScope.() -> PointerEvent = { awaitPointerEvent(pass) }
			await.startCoroutineUninterceptedOrReturn(scope, continuation)
		}
}
