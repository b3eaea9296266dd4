package unnamed

/** The last sample, its estimated rate in Hz (null when unknown) and a snapshot of its source. */
data class RateState(val value: Any?, val hz: Int?, val snapshot: Any?, val error: String?)
