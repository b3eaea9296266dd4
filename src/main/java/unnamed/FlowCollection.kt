package unnamed

object FlowCollection {
	/** Collects source, handing each value to action (Flow.collect). */
	@JvmStatic
	suspend fun collectEach(source: StreamSource, action: StreamConsumer) = source.collect(action)
}
