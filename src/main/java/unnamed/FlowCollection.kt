package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object FlowCollection {
	/** Collects source, handing each value to action (Flow.collect). */
	@JvmStatic
	suspend fun collectEach(source: Flow<Any?>, action: FlowCollector<Any?>) = source.collect(action)
}
