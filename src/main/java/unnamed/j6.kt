package unnamed

object j6 {
	/** The bytes from index from (inclusive) to index to (exclusive). */
	@JvmStatic
	fun e0(from: Int, to: Int, array: ByteArray): ByteArray = array.copyOfRange(from, to)

	/** listOfNotNull(elements): the non-null elements in order. */
	@JvmStatic
	fun j0(elements: Array<out Any?>): List<Any> = elements.filterNotNull()
}
