package unnamed

import java.io.Closeable
import java.io.File
import java.util.Locale
import kotlin.math.PI
import kotlin.math.roundToInt

/** The written MoTeC bundle. */
class ExportResult(@JvmField val file: File)

/** Names in the .ld header: venue, vehicle (kart), comment, driver and the venue length in metres. */
class LdHeader(
	@JvmField val venue: String,
	@JvmField val vehicleId: String,
	@JvmField val comment: String,
	@JvmField val driver: String,
	@JvmField val venueLength: Int,
)

/** One fix as the G-force estimate reads it: time (ns), position, speed (m/s) and heading (degrees). */
class MotionPoint(
	@JvmField val timeNanos: Long,
	@JvmField val latitude: Double,
	@JvmField val longitude: Double,
	@JvmField val speed: Float?,
	@JvmField val heading: Float?,
)

/** Lateral and longitudinal acceleration in g; either is null when its inputs are missing. */
class GForce(@JvmField val lateral: Double?, @JvmField val longitudinal: Double?)

/**
 * The channel-building steps of the MoTeC export report into the span between the loading steps
 * (up to 8%) and the writing of the .ld file (80%): a step's own fraction f reports 10% + 70% of f.
 */
class MotecProgress(private val callback: (Double, String) -> Unit) {
	fun report(fraction: Double, detail: String) = callback(0.1 + 0.7 * fraction, detail)
}

object MotecSupport {
	/** Fixes per second over the span of the fixes, rounded, at least 1. */
	@JvmStatic
	fun estimateSampleRate(fixes: List<FixPoint>): Int {
		if (fixes.size < 2) return 1
		val spanNanos = fixes.last().timeNanos - fixes.first().timeNanos
		if (spanNanos <= 0) return 1
		return maxOf(1, ((fixes.size - 1) * 1E9 / spanNanos).roundToInt())
	}

	/**
	 * The .ldx beside the .ld: one beacon marker per lap-marker time (in microseconds, as MoTeC
	 * keeps them), and the lap count and fastest flying lap as details.
	 */
	@JvmStatic
	fun buildLdx(markers: List<Double>, laps: List<Lap>): String {
		val fastest = laps.filter { !it.isInLap && !it.isOutLap }.minByOrNull { it.totalTimeMs }
		return buildString {
			append("<?xml version=\"1.0\"?>\n<LDXFile Locale=\"English_United States.1252\" DefaultLocale=\"C\" Version=\"1.6\">\n")
			append(" <Layers>\n  <Layer>\n   <MarkerBlock>\n    <MarkerGroup Name=\"Beacons\" Index=\"3\">\n")
			markers.forEachIndexed { i, seconds ->
				append("     <Marker Version=\"100\" ClassName=\"BCN\" Name=\"Manual.${i + 1}\" Flags=\"77\" Time=\"")
				append(String.format(Locale.US, "%.6e", seconds * 1E6)).append("\"/>\n")
			}
			append("    </MarkerGroup>\n   </MarkerBlock>\n   <RangeBlock/>\n  </Layer>\n  <Details>\n")
			append("   <String Id=\"Total Laps\" Value=\"${laps.size}\"/>\n")
			if (fastest != null) {
				append("   <String Id=\"Fastest Time\" Value=\"${OffsetChecks.formatLapTime(fastest.totalTimeMs)}\"/>\n")
				append("   <String Id=\"Fastest Lap\" Value=\"${fastest.lapNumber}\"/>\n")
			}
			append("  </Details>\n </Layers>\n</LDXFile>\n")
		}
	}
}

object TrackMath {
	/**
	 * Cumulative metres at each (time ns, speed m/s) fix, from 0: each step adds the mean of the two
	 * speeds (or the one known) times the elapsed time; a step without speed or forward time adds nothing.
	 */
	@JvmStatic
	fun resample(samples: List<Pair<Long, Float?>>): DoubleArray {
		val distances = DoubleArray(samples.size)
		for (i in 1 until samples.size) {
			val (t0, v0) = samples[i - 1]
			val (t1, v1) = samples[i]
			val seconds = (t1 - t0) / 1E9
			val speed = if (v0 != null && v1 != null) (v0 + v1) / 2.0 else (v0 ?: v1 ?: 0f).toDouble()
			distances[i] = distances[i - 1] + if (seconds > 0) speed * seconds else 0.0
		}
		return distances
	}
}

object ExportSupport {
	private const val G = 9.80665

	/**
	 * Acceleration between two fixes: longitudinal from the change of speed, lateral from the speed
	 * times the turn rate of the heading (the shorter way round). Null when no time passes between
	 * the fixes or neither part can be had.
	 */
	@JvmStatic
	fun computeGForce(previous: MotionPoint, current: MotionPoint, v0: Float?, v1: Float?): GForce? {
		val seconds = (current.timeNanos - previous.timeNanos) / 1E9
		if (seconds <= 0) return null
		val longitudinal = if (v0 != null && v1 != null) (v1 - v0) / seconds / G else null
		val h0 = previous.heading
		val h1 = current.heading
		val lateral = if (h0 != null && h1 != null && v0 != null && v1 != null) {
			val turn = ((h1 - h0) % 360 + 540) % 360 - 180
			turn * PI / 180 / seconds * ((v0 + v1) / 2.0) / G
		} else {
			null
		}
		return if (lateral == null && longitudinal == null) null else GForce(lateral, longitudinal)
	}

	@JvmStatic
	fun closeFinally(closeable: Closeable?, cause: Throwable?) = Closeables.closeFinally(closeable, cause)
}

object Formats {
	@JvmStatic
	fun formatNumber(value: Double): String = NumberText.format(value)
}
