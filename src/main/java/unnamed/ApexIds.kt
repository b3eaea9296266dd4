package unnamed

/** The kart number and Apex session number of the running session ("" when none). */
data class ApexIds(val kartNumber: String, val sessionNumber: String)
