package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the values of [source] and hands them to [consumer].
 */
class ConsumeFlowCoroutine(
    val source: Flow<Any?>,
    val consumer: FlowCollector<Any?>,
) {

    suspend fun run() {
        // run suspends for as long as collectEach collects source.
        FlowCollection.collectEach(source, ConsumeAction(consumer, null))
    }
}
