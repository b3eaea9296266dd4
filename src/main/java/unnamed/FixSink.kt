package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** A MutableSharedFlow under the files' name; offer is tryEmit. */
class FixSink(flow: MutableSharedFlow<Any?>) : MutableSharedFlow<Any?> by flow {
    fun offer(value: Any?): Boolean = tryEmit(value)
}
