package unnamed

/** A lazy layout's key-to-index map (Compose foundation's LazyLayoutKeyIndexMap). */
interface LazyLayoutKeyIndexMap {
	/** The index of the item with this key, or -1. */
	fun g(key: Any?): Int
}
