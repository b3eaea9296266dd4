package unnamed

object HX {
	/** The position in the interval list of the interval that holds index. */
	@JvmStatic
	fun q(index: Int, list: Iz): Int {
		var low = 0
		var high = list.size - 1
		while (low < high) {
			val mid = low + (high - low) / 2
			val start = (list.d[mid] as zq).a
			if (start == index) return mid
			if (start < index) {
				low = mid + 1
				if (index < (list.d[low] as zq).a) return mid
			} else {
				high = mid - 1
			}
		}
		return low
	}

	/** A value computed on first use (kotlin's lazy). */
	@JvmStatic
	fun <T> G(initializer: () -> T): Lazy<T> = lazy(initializer)
}
