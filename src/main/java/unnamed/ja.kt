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
	fun Z(collection: Collection<*>): gq = gq(0, collection.size - 1)
}

/** collectionSizeOrDefault. */
object ka {
	/** The size of a collection, else 10. */
	@JvmStatic
	fun g0(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}

/** An IntRange first..last (step 1). */
class gq(@JvmField val first: Int, @JvmField val last: Int) : Iterable<Int> {
	override fun iterator(): hq = hq(first, last)
}

/** The IntRange's iterator: f tells whether another value remains, a() returns it. */
class hq(first: Int, private val last: Int) : Iterator<Int> {
	@JvmField var f: Boolean = first <= last
	private var next = first

	fun a(): Int {
		if (!f) throw NoSuchElementException()
		val value = next
		if (value == last) f = false else next++
		return value
	}

	override fun hasNext(): Boolean = f
	override fun next(): Int = a()
}
