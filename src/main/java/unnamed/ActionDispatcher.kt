/*
 * Relays values from a shared flow to a collector and skips any value equal to the one just
 * forwarded.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

internal class ActionDispatcher(
    private val dispatcher: SharedFlow<Any?>,
) {
    suspend fun run(collector: FlowCollector<Any?>): Nothing {
        // Because this starts at null, a null arriving first is never forwarded.
        var last: Any? = null
        dispatcher.collect { value ->
            if (value != last) {
                last = value
                collector.emit(value)
            }
        }
    }
}
