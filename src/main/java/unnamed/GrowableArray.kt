package unnamed

/** A growable array (Compose runtime's MutableVector): d holds the items, b(item) appends one. */
@Suppress("UNCHECKED_CAST")
class GrowableArray(content: Array<out Any?>) {
	@JvmField
	var d: Array<Any?> = content as Array<Any?>

	@JvmField
	var size = 0

	fun b(item: Any?): Boolean {
		if (size == d.size) d = d.copyOf(maxOf(16, size * 2))
		d[size++] = item
		return true
	}
}
