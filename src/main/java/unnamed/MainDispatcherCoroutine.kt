/*
 * Hands the pointer event scope to DispatcherCalls.runOn for the Main pass and returns its result.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

suspend fun MainDispatcherCoroutine(er: AwaitPointerEventScope): Any? {
    return DispatcherCalls.runOn(er, PointerEventPass.Main)
}
