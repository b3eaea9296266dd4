package unnamed

/** A fix as the lap tracker sees it: monotonic time in ns, position, speed (m/s) and bearing. */
class SamplePoint(
	@JvmField val timestamp: Long,
	@JvmField val lat: Double,
	@JvmField val lon: Double,
	@JvmField val speed: Float?,
	@JvmField val bearing: Float?,
)

typealias LocationPoint = SamplePoint
typealias LapSplit = SamplePoint
