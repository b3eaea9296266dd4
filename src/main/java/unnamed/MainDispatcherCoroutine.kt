package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

suspend fun MainDispatcherCoroutine(er: AwaitPointerEventScope): Any? {
    // Whatever runOn returns is passed back to the caller unchanged.
    return DispatcherCalls.runOn(er, Dispatcher2.Main)
}
