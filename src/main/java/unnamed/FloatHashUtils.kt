package unnamed

/** The hash steps of Kotlin data classes. */
object FloatHashUtils {
	/** Mixes a double field into a running hash: (hash + field) * factor. */
	@JvmStatic
	fun mix(value: Double, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor
}
