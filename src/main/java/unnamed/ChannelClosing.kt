package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** awaitClose for an endpoint: suspends until it is closed or cancelled, then runs [block]. */
object ChannelClosing {
	@JvmStatic
	suspend fun awaitClosed(endpoint: Endpoint, block: () -> Unit) {
		try {
			suspendCancellableCoroutine<Unit> { cont -> endpoint.invokeOnClose { if (cont.isActive) cont.resume(Unit) } }
		} finally {
			block()
		}
	}
}
