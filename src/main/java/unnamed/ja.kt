package unnamed

/** Kotlin collection builders (kotlin.collections) under their compiled short names. */
object ja {
	/** listOf(*elements). */
	@JvmStatic
	fun b0(elements: Array<out Any?>): List<Any?> = elements.toList()

	/** arrayListOf(*elements). */
	@JvmStatic
	fun c0(elements: Array<out Any?>): ArrayList<Any?> = arrayListOf(*elements)

	/** collection.indices. */
	@JvmStatic
	fun Z(collection: Collection<*>): SegmentRange = SegmentRange(0, collection.size - 1, 1)
}

/** collectionSizeOrDefault. */
object ka {
	/** The size of a collection, else 10. */
	@JvmStatic
	fun g0(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}
