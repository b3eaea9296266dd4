package unnamed

import kotlinx.coroutines.CoroutineScope

/** A state read in a snapshot (Compose's State). */
typealias ObservedState = androidx.compose.runtime.State<Any?>

/** Takes the values of an observed state, in the scope that collects them. */
interface ValueBuffer {
	fun accept(scope: CoroutineScope, value: Any?)
}
