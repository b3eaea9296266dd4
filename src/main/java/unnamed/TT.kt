package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow

/** Renamed kotlinx.coroutines/Compose entry points. */
object TT {
	/** MutableStateFlow(value). */
	@JvmStatic
	fun <T> f(value: T): Logger2<T> = Logger2(value)

	/** Compose's Flow.collectAsState(initial). */
	@JvmStatic
	fun A(flow: Flow<*>, initial: Any?, composer: Composer, changed: Int): State<Any?> = Ny.collectAsState(flow, initial, composer, changed)
}
