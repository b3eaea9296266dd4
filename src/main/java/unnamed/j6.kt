package unnamed

object j6 {
	/** The bytes from index from (inclusive) to index to (exclusive). */
	@JvmStatic
	fun e0(from: Int, to: Int, array: ByteArray): ByteArray = array.copyOfRange(from, to)
}
