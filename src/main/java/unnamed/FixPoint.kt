package unnamed

/** A GPS fix as the exports and the best-lap trace use it; times in nanoseconds. */
data class FixPoint(
	@JvmField val timeNanos: Long,
	@JvmField val latitude: Double,
	@JvmField val longitude: Double,
	@JvmField val speed: Float?,
	@JvmField val heading: Float?,
	@JvmField val accuracy: Double? = null,
	@JvmField val signal: Double? = null,
	@JvmField val altitude: Double? = null,
	@JvmField val satellites: Int? = null,
)

/** A saved gps_fix row as a FixPoint: its fix time (epoch ms) in ns, as the lap times run. */
fun GpsFixEntity.toFixPoint() =
	FixPoint(ts * 1_000_000L, lat, lon, speed, bearing, accuracy?.toDouble(), avgSignalDbHz, altitude, satsUsed)

/** The saved gps_fix rows of a session as FixPoints. */
fun toFixPoints(fixes: List<*>): List<FixPoint> = fixes.map { (it as GpsFixEntity).toFixPoint() }

/** The points whose time lies between fromNanos and toNanos, both included. */
fun sliceByTime(points: List<FixPoint>, fromNanos: Long, toNanos: Long): List<FixPoint> =
	points.filter { it.timeNanos in fromNanos..toNanos }
