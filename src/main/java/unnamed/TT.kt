package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Renamed kotlinx.coroutines/Compose entry points. */
object TT {
	/** MutableStateFlow(value). */
	@JvmStatic
	fun <T> f(value: T): Logger2<T> = object : Logger2<T>, MutableStateFlow<T> by MutableStateFlow(value) {}

	/** Compose's Flow.collectAsState(initial). */
	@JvmStatic
	fun A(flow: Flow<*>, initial: Any?, composer: Composer, changed: Int): State<Any?> = Ny.collectAsState(flow, initial, composer, changed)
}
