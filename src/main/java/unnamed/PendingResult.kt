package unnamed

/** A result still to be loaded: the key, the loader that loads it, and the slot the value goes in. */
interface PendingResult {
	val key: Any?
	val loader: ResultLoader
	val result: ResultSlot
}

/** Loads the value for a key. */
interface ResultLoader {
	suspend fun load(key: Any?): Any?
}

/** Holds a result; update replaces it. */
interface ResultSlot {
	fun update(value: Any?)
}
