package unnamed

/** Renamed kotlinx.coroutines/Compose entry points. */
object TT {
	/** MutableStateFlow(value). */
	@JvmStatic
	fun <T> f(value: T): Logger2<T> = Logger2(value)
}
