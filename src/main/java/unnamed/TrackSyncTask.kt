package unnamed

import kotlinx.coroutines.channels.SendChannel

class TrackSyncTask(
    private val sink: SendChannel<Any?>,
    private val source: EventSource,
    private val stateHolder: StateHolder,
    private val itemIndex: ItemIndex,
    private val publisher: ResultPublisher
) {
    // Forwards everything read from the source to the sink; the sink is closed afterwards in any case.
    suspend operator fun invoke() {
        try {
            val flow = BlockFlow(ReadingFlowBlock(SourceReader(source, 0), null))
            flow.collect(ForwardingCollector(sink, stateHolder, itemIndex, publisher, 1))
        } finally {
            // Runs after normal completion, failure or cancellation of the collect.
            SinkUtils.close(sink)
        }
    }
}
