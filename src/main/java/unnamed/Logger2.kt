package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The files' name for a MutableStateFlow: a hand-on to the real one. updateState(expected, update)
 * sets update when the value is expected, or always when expected is null.
 */
class Logger2(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    fun updateState(expected: Any?, update: Any?): Boolean =
        if (expected == null) { value = update; true } else compareAndSet(expected, update)
}
