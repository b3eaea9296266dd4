package unnamed

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos

/** What one step between two fixes did at a gate. */
sealed interface GateOutcome

/** The step did not cross the gate. */
object NoCrossing : GateOutcome {
	@JvmField
	val instance = NoCrossing
}

/** Where and when the step crossed: [fraction] of the way from the previous fix. */
class CrossingSample(@JvmField val timestampNs: Long, @JvmField val fraction: Double)

class GateCrossing(@JvmField val sample: CrossingSample) : GateOutcome

/** The step crossed the gate against its heading. */
class GateRejection(
	@JvmField val headingDeg: Double,
	@JvmField val expectedHeadingDeg: Double,
	@JvmField val timestampNs: Long,
) : GateOutcome

/**
 * Tests steps between fixes against one gate line. A gate with a heading counts a crossing only when
 * the step's heading is within [maxHeadingDiffDeg] of it; otherwise the crossing is rejected.
 */
class GateDetector(@JvmField val line: LineSegment, @JvmField val maxHeadingDiffDeg: Double) {
	fun evaluate(prev: SamplePoint, cur: SamplePoint): GateOutcome {
		// Local plane in metres around the gate's first end.
		val k = cos(Math.toRadians(line.aLat)) * METRES_PER_DEG
		fun x(lon: Double) = (lon - line.aLon) * k
		fun y(lat: Double) = (lat - line.aLat) * METRES_PER_DEG
		val px = x(prev.lon); val py = y(prev.lat)
		val rx = x(cur.lon) - px; val ry = y(cur.lat) - py
		val sx = x(line.bLon); val sy = y(line.bLat)
		val denom = rx * sy - ry * sx
		if (denom == 0.0) return NoCrossing
		// prev + t * r meets u * s on the gate line.
		val t = (-px * sy + py * sx) / denom
		val u = (-px * ry + py * rx) / denom
		if (t < 0.0 || t > 1.0 || u < 0.0 || u > 1.0) return NoCrossing
		val timestampNs = prev.timestamp + Math.round(t * (cur.timestamp - prev.timestamp))
		val expected = line.headingDeg ?: return GateCrossing(CrossingSample(timestampNs, t))
		val heading = (Math.toDegrees(atan2(rx, ry)) + 360.0) % 360.0
		val diff = abs(((heading - expected) % 360.0 + 540.0) % 360.0 - 180.0)
		return if (diff <= maxHeadingDiffDeg) GateCrossing(CrossingSample(timestampNs, t))
		else GateRejection(heading, expected, timestampNs)
	}

	private companion object {
		const val METRES_PER_DEG = 111_320.0
	}
}
