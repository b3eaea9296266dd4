package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

// The tap detector SettleUtilsKt runs, on Compose's pointer-input API.

/** The press handler that does nothing (NoPressGesture): a suspend (PressGestureScope, Offset) block. */
class NoPressGesture : (Any?, Any?, Any?) -> Any? {
	override fun invoke(scope: Any?, offset: Any?, continuation: Any?): Any = Unit
}

/** The tap detector's body: detectTapGestures on scope with the given press and tap callbacks. */
class TapGestureBody(
	private val scope: PointerInputScope,
	private val onPress: (Any?, Any?, Any?) -> Any?,
	private val onDoubleTap: ((Offset) -> Unit)?,
	private val onLongPress: ((Offset) -> Unit)?,
	private val onTap: ((Offset) -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(coroutineScope: CoroutineScope) {
		scope.detectTapGestures(onDoubleTap, onLongPress, { offset ->
			suspendCoroutineUninterceptedOrReturn<Any?> { cont -> onPress.invoke(this, offset, cont) }
		}, onTap)
	}
}
