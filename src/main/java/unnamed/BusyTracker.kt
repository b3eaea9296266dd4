package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

/** The busy flag BusyStateCoroutine holds true while its action runs (a Compose state, so the UI follows it). */
class BusyTracker {
	val busy = mutableStateOf(false)
}

/** The scope an action of BusyStateCoroutine runs in. */
typealias ActionScope = CoroutineScope
