package unnamed

/** Kotlin collection builders (kotlin.collections): listOf and indices. */
object Lists {
	/** listOf(*elements). */
	@JvmStatic
	fun listOf(elements: Array<out Any?>): List<Any?> = elements.toList()

	/** collection.indices. */
	@JvmStatic
	fun indices(collection: Collection<*>): SegmentRange = SegmentRange(0, collection.size - 1, 1)
}
