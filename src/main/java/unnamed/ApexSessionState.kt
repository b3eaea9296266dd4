package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The live-timing state of the session being recorded, as the HUD shows it. */
object ApexSessionState {
	private val mutableState = MutableStateFlow(RaceState(null, null, 0L, 0))
	@JvmField val state: StateFlow<RaceState> = mutableState

	/** Starts over for the kart and session number entered (null, null: no Apex session); each call is a new generation. */
	@JvmStatic
	fun setSession(kartNumber: String?, sessionNumber: String?) {
		mutableState.update { RaceState(kartNumber, sessionNumber, it.generation + 1, 0) }
	}

	/** Changes the state while generation [epoch] still runs; false once another session was set. */
	fun update(epoch: Long, change: (RaceState) -> RaceState): Boolean {
		while (true) {
			val current = mutableState.value
			if (current.generation != epoch) return false
			if (mutableState.compareAndSet(current, change(current))) return true
		}
	}
}
