package unnamed

/**
 * A map from keys to int values (androidx.collection's MutableObjectIntMap): c(key) finds a key's
 * slot, c[slot] is its value, f(value, key) stores one.
 */
class MutableObjectIntMap(capacity: Int) {
	private val keys = ArrayList<Any?>(capacity)

	@JvmField
	var c = IntArray(capacity)

	fun f(value: Int, key: Any?) {
		val slot = c(key)
		if (slot >= 0) {
			c[slot] = value
			return
		}
		if (keys.size == c.size) c = c.copyOf(maxOf(4, c.size * 2))
		c[keys.size] = value
		keys.add(key)
	}

	fun c(key: Any?): Int = keys.indexOf(key)
}
