package unnamed

/**
 * Collects the values of [source] and hands them to [consumer].
 */
class ConsumeFlowCoroutine(
    val source: StreamSource,
    val consumer: StreamConsumer,
) {

    suspend fun run() {
        // run suspends for as long as collectEach collects source.
        FlowCollection.collectEach(source, ConsumeAction(consumer, null))
    }
}
