package unnamed

/**
 * 收集 [source] 的值并交给 [consumer] 处理。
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
