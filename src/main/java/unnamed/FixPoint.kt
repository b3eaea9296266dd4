package unnamed

/** A GPS fix as the exports and the best-lap trace use it; times in nanoseconds. */
data class FixPoint(
	@JvmField val timeNanos: Long,
	@JvmField val latitude: Double,
	@JvmField val longitude: Double,
	@JvmField val speed: Float?,
	@JvmField val heading: Float?,
)

/** The points whose time lies between fromNanos and toNanos, both included. */
fun sliceByTime(points: List<FixPoint>, fromNanos: Long, toNanos: Long): List<FixPoint> =
	points.filter { it.timeNanos in fromNanos..toNanos }
