package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Renamed kotlinx.coroutines/Compose entry points. */
object TT {
	/** MutableStateFlow(value). */
	@JvmStatic
	fun <T> f(value: T): Logger2<T> = object : Logger2<T>, MutableStateFlow<T> by MutableStateFlow(value) {}
}
