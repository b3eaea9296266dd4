package unnamed

import kotlin.coroutines.Continuation

/**
 * The action of a collect: hands each value to consumer. completion is the continuation slot of
 * the compiled lambda form; a new action has none.
 */
class ConsumeAction(
	private val consumer: StreamConsumer,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : StreamConsumer {
	override suspend fun emit(value: Any?) = consumer.emit(value)
}
