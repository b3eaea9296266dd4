package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/** Where TrackSyncTask reads from: a channel, read until it is closed. */
typealias EventSource = ReceiveChannel<Any?>

/** Handed on to the collector with the items TrackSyncTask forwards. */
interface ItemIndex

/** Handed on to the collector with the items TrackSyncTask forwards. */
interface ResultPublisher

/** Kind 0: emits everything the source delivers, until it is closed. */
class SourceReader(private val source: EventSource, private val kind: Int) : suspend (FlowCollector<Any?>) -> Unit {
	override suspend fun invoke(collector: FlowCollector<Any?>) {
		collector.emitAll(source)
	}
}

/** The block of a flow { }: runs reader on the flow's collector. */
class ReadingFlowBlock(
	private val reader: suspend (FlowCollector<Any?>) -> Unit,
	completion: Continuation<Unit>?,
) : suspend (FlowCollector<Any?>) -> Unit {
	override suspend fun invoke(collector: FlowCollector<Any?>) = reader(collector)
}

/** Kind 1: sends each value it collects on to the sink, waiting while the sink is full. */
class ForwardingCollector(
	private val sink: SendChannel<Any?>,
	stateHolder: StateHolder,
	itemIndex: ItemIndex,
	publisher: ResultPublisher,
	private val kind: Int,
) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) = sink.send(value)
}

object SinkUtils {
	/** Closes the sink: no more values can be sent, the ones sent are still delivered. */
	@JvmStatic
	fun close(sink: SendChannel<Any?>) {
		sink.close()
	}
}
