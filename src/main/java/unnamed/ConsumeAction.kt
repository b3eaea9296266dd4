package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The action of a collect: hands each value to consumer. completion is the continuation slot of
 * the compiled lambda form; a new action has none.
 */
class ConsumeAction(
	private val consumer: FlowCollector<Any?>,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) = consumer.emit(value)
}
