package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The Apex live-timing state of the running session, shared by the recording and the HUD. */
object ApexSessionState {
    @JvmField
    val state = MutableStateFlow(RaceState(null, null, 0L, 0))
}
