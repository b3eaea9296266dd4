package unnamed

/** What TrackRepository.prepareSession hands a recording. */
class RecordingSetup(
	val bestLapTime: Long?,
	val bestSector1: Long?,
	val bestSector2: Long?,
	val bestSector3: Long?,
	val previousLaps: List<Long>,
	val previousSectors: List<Long?>,
	val lapTracker: LapTracker,
	val timingConfig: LapTimingConfig,
	val locationSource: LocationSource,
	val trackLayout: TrackLayout,
	val trackSegments: List<LabeledValue<Double, Double>>,
)

/** The start/finish gate and the split gates of a track. */
class TrackLayout(val startLine: LineSegment, val splitLines: List<LineSegment>)

/** The session's conditions the lap timing runs under. */
class LapTimingConfig(val conditions: SessionConditions)

/** A session's conditions: the phone's temperature, the weather at the track, pressure. */
data class SessionConditions(
	val measuredTempC: Double?,
	val weatherTempC: Double?,
	val pressureHpa: Double?,
	val rainMm: Double?,
	val cloudCoverPct: Int?,
)
