package unnamed

/** An event of the lap tracker (LapTracker.update), made by one step from one fix to the next. */
interface GateEvent

/** A gate crossed sooner than the minimum interval after the previous one; no split is taken. */
data class ShortLapDiscarded(@JvmField val gate: Int, @JvmField val sectorTime: Long, @JvmField val timestamp: Long) : GateEvent

/** Sector [gate] (0..2) ended at this crossing after [sectorTime] ms. */
data class SplitRecorded(@JvmField val gate: Int, @JvmField val sectorTime: Long, @JvmField val timestamp: Long) : GateEvent

/** A lap closed at start/finish; a sector time is null where its gate was missed. */
data class LapCompleted(@JvmField val lapNumber: Int, @JvmField val sectorTimes: List<Long?>, @JvmField val lapTime: Long) : GateEvent

/** The gates [missedGates] were passed without a crossing; timing went on at [resyncGate]. */
data class GatesSkipped(@JvmField val missedGates: List<Int>, @JvmField val resyncGate: Int, @JvmField val timestamp: Long) : GateEvent

// The names the lap processor gives the tracker and its events.
typealias LapDetector = LapTracker
typealias DebounceRejected = ShortLapDiscarded
typealias DirectionRejected = GateDirectionRejected
typealias GatesMissed = GatesSkipped
typealias GateCrossed = SplitRecorded
