package unnamed

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

/** A cold flow that runs its block for each collector (kotlinx.coroutines' flow { } builder). */
class BlockFlow<T>(private val block: suspend (FlowCollector<T>) -> Unit) : AbstractFlow<T>() {
	override suspend fun collectSafely(collector: FlowCollector<T>) {
		block(collector)
	}
}
