package unnamed

import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref

// The names the recording service gives a lap's best status and a session event.
typealias LapRecordType = LapKind
typealias LapEvent = SessionEventEntity

/** The row a session event is stored as: the event itself. */
val SessionEventEntity.record: SessionEventEntity get() = this

/** A sector time of the reference lap the sectors are compared with. */
typealias LineCheck = Long

/** A lap as recorded, with the monotonic times (ns) of its start and end crossings. */
class CompletedLap(@JvmField val record: Lap, @JvmField val startNanos: Long, @JvmField val endNanos: Long) {
	val lap: Lap get() = record
}

/** How a finished sector compares: its best status, the delta to the reference (ms) and its label. */
class SectorComparison(
	@JvmField val status: BestStatus,
	@JvmField val deltaNanos: Long?,
	@JvmField val deltaLabel: String?,
	@JvmField val isNewBest: Boolean,
	@JvmField val baseline: Long?,
)

/** A finished lap's status and whether it is a new all-time and a new session best. */
class LapRecordCheck(@JvmField val status: BestStatus, @JvmField val isAllTimeBest: Boolean, @JvmField val isSessionBest: Boolean)

object SessionSupport {
	/**
	 * The g-forces of the step from [prev] to [cur] (lateral, longitudinal), as the MoTeC export
	 * computes them (ExportSupport.computeGForce). Null when the step gives neither.
	 */
	@JvmStatic
	fun rangePair(prev: SamplePoint, cur: SamplePoint, prevSpeed: Float?, speed: Float?): DoublePair? =
		ExportSupport.computeGForce(
			MotionPoint(prev.timestamp, prev.lat, prev.lon, prev.speed, prev.bearing),
			MotionPoint(cur.timestamp, cur.lat, cur.lon, cur.speed, cur.bearing),
			prevSpeed,
			speed,
		)?.let { DoublePair(it.lateral, it.longitudinal) }
}

// The names the recording's shutdown (RecordingShutdownCoroutine) gives the pieces of a recording.
typealias SessionEvent = SessionEventEntity
/** The lap processor's first lap start (ns): where the out-lap ends. */
typealias StartDetector = Ref.ObjectRef<Long?>
/** How many of a buffer's items are written (the 1 s flush's counters), and the sums the session averages. */
typealias BatchWriter = Ref.IntRef
typealias BatchStore = Ref.DoubleRef
typealias ExternalGpsSource = UsbGnssSource
typealias RecordingState = RecordingStatus

/** A session event as the shutdown names its fields. */
fun SessionEvent(sessionId: String, timeNanos: Long, type: String, label: CharSequence) =
	SessionEventEntity(sessionId, timeNanos, type, label.toString())

val StartDetector.firstCrossingNanos: Long? get() = element

/** Why the external receiver's fixes stopped, if they stopped because it is no longer ready. */
val ExternalGpsSource.disconnectReason: String?
	get() = statusMessage

/** Gyro samples the sensor reader could not hand on, and its clock's offset from elapsedRealtimeNanos. */
class SensorCounters {
	@JvmField val droppedGyroSamples = AtomicLong()
	@JvmField val gyroClockOffsetNanos = AtomicLong()
}

/** What the session's conditions come from at the end of a recording. */
fun interface SessionSummaryBuilder {
	fun buildSummary(): SessionConditions
}

/**
 * A boundary lap (out-lap before the first crossing, partial in-lap after the last); [referenceNanos],
 * the crossing or last fix it is timed to, is not stored.
 */
@Suppress("UNUSED_PARAMETER")
fun LapRecord(
	id: String, sessionId: String, lapNumber: Int, totalTimeMs: Long, sector1Ms: Long?, sector2Ms: Long?, sector3Ms: Long?,
	sector1Kind: String, sector2Kind: String, sector3Kind: String, lapKind: String, maxSpeedKmh: Double?, avgSpeedKmh: Double?,
	completedAt: Long, isInLap: Boolean = false, referenceNanos: Long? = null, isOutLap: Boolean = false,
) = Lap(id, sessionId, lapNumber, totalTimeMs, sector1Ms, sector2Ms, sector3Ms, sector1Kind, sector2Kind, sector3Kind, lapKind,
	maxSpeedKmh, avgSpeedKmh, completedAt, isInLap, isOutLap)
