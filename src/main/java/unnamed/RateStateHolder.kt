package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The sample rate readout's state. */
object RateStateHolder {
	@JvmField val state = MutableStateFlow(RateState(null, null, null, null))
}
