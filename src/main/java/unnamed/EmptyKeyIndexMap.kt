package unnamed

/** The empty key-to-index map. */
object EmptyKeyIndexMap {
	@JvmField
	val map = MutableObjectIntMap(0)
}
