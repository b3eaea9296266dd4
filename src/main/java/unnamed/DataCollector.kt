/*
 * Turns a snapshot state's value into a flow and hands each emitted value, together with the
 * scope, to the buffer.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED")
internal class DataCollector(
    private val state: ObservedState,
    private val buffer: ValueBuffer,
) {
    suspend fun run(scope: CoroutineScope) {
        snapshotFlow { state.value }
            .collect { value -> buffer.accept(scope, value) }
    }
}
