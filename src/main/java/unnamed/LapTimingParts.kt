package unnamed

import kotlin.jvm.internal.Ref

// The pieces LapTimingLoop (the recording's live lap timing on the HUD) reads.

/** A fix's monotonic time (ns), as the live timing reads it. */
val LocationSample.timestampNanos: Long get() = elapsedRealtimeNanos

/** A holder of the recording's running values (the lap processor's Ref slots). */
typealias ValueHolder = Ref.ObjectRef<*>

val ValueHolder.value: Any? get() = element

/** A point of a lap: monotonic time (ns) and position. */
class TimedPoint(@JvmField val timeNanos: Long, @JvmField val latitude: Double, @JvmField val longitude: Double)

/** The distances (m) from the start/finish line of the gates along the lap: start, split 1, split 2, lap end. */
class LineSet(@JvmField val positions: List<Double>)

/** The reference table of the live delta, kept until the reference lap (key = its id) changes. */
class ComparisonCache {
	@JvmField var key: String? = null
	@JvmField var splits: List<Long> = emptyList()
}

/** A finished lap's start and end crossing (ns), and its time (ms). */
val CompletedLap.splitTimes: List<Long> get() = listOf(startNanos, endNanos)
val CompletedLap.lapTimeMs: Long get() = record.totalTimeMs

/** The running lap's delta to a reference lap, compared at the same distance into the lap. */
object LapDeltas {
	/**
	 * The reference lap's time into the lap (ms) at each whole metre from its start, from the points
	 * between window's start and end (ns), scaled so that the whole lap takes lapTimeMs.
	 */
	@JvmStatic
	fun cumulativeSplits(points: List<TimedPoint>, window: List<Long>, lapTimeMs: Long): List<Long> {
		val lap = points.filter { it.timeNanos >= window[0] && it.timeNanos <= window[1] }
		if (lap.size < 2 || lap.last().timeNanos == lap.first().timeNanos) return emptyList()
		val t0 = lap.first().timeNanos
		val scale = lapTimeMs * 1e6 / (lap.last().timeNanos - t0)
		val table = arrayListOf(0L)
		var covered = 0.0
		for (i in 1 until lap.size) {
			val a = lap[i - 1]
			val b = lap[i]
			val step = MathUtil.distance(a.latitude, a.longitude, b.latitude, b.longitude)
			while (step > 0 && table.size <= covered + step) {
				val f = (table.size - covered) / step
				table += ((a.timeNanos + f * (b.timeNanos - a.timeNanos) - t0) * scale / 1e6).toLong()
			}
			covered += step
		}
		return table
	}

	/** elapsedMs less the reference's time at distance (m); null without a reference. */
	@JvmStatic
	fun deltaAt(elapsedMs: Long, distance: Double, splits: List<Long>): Long? =
		if (splits.isEmpty()) null else elapsedMs - splits[distance.toInt().coerceIn(0, splits.lastIndex)]
}

/**
 * The reference time (ms) of sector gate under mode: the last lap's sector, the session best, the
 * all-time best or the reference lap's sector (as OffsetChecks.compareSector takes its delta).
 */
fun sectorBaseline(gate: Int, mode: ComparisonMode, lastLapTimes: List<*>?, bestTimes: Map<Int, Long>, sessionBests: Map<Int, Long>, referenceTimes: List<Long>?): Long? =
	@Suppress("UNCHECKED_CAST")
	OffsetChecks.sectorBaseline(gate, mode, lastLapTimes as List<Long>?, bestTimes, sessionBests, referenceTimes)

/** The live lap timing on the HUD (HudStateStore.updateSession). */
object LiveTimingState {
	@JvmStatic
	fun publish(lapNumber: Int, armed: Boolean, lapElapsedMs: Long, deltaMs: Long?, deltaLabel: String, sessionElapsedMs: Long, sectors: List<SectorState>, fixAgeMs: Long?) =
		HudStateStore.updateSession(lapNumber, armed, lapElapsedMs, deltaMs, deltaLabel, sessionElapsedMs, sectors, fixAgeMs)
}

// The recording's gyro bucketing (SampleAccumulator): the steering angle and the reading.

/** The steering angle (degrees) integrated from the gyroscope's turn rate, decaying over time. */
class HeadingState {
	@JvmField var value: Double = 0.0
}

/** A collector of a flow's values (kotlinx's FlowCollector). */
interface FlowCollector {
	fun emit(value: Any?, continuation: hd?): Any?
}

/** A gyroscope reading as SampleAccumulator reads it: sensor time (ns) and the x, y and z rates (rad/s). */
class GyroReading(
	@JvmField val timestampNanos: Long,
	@JvmField val distance: Double,
	@JvmField val altitude: Double,
	@JvmField val heading: Double,
) {
	constructor(row: GyroSampleEntity) : this(row.monotonicNs, row.xRadPerSec.toDouble(), row.yRadPerSec.toDouble(), row.zRadPerSec.toDouble())
}
