package unnamed

/** A row of `gps_fix`: one location fix recorded during a session. */
data class GpsFixEntity(
	@JvmField val sessionId: String,
	@JvmField val monotonicNs: Long,
	@JvmField val ts: Long,
	@JvmField val lat: Double,
	@JvmField val lon: Double,
	@JvmField val altitude: Double?,
	@JvmField val speed: Float?,
	@JvmField val bearing: Float?,
	@JvmField val accuracy: Float?,
	@JvmField val provider: String,
	@JvmField val satsUsed: Int? = null,
	@JvmField val avgSignalDbHz: Double? = null,
	@JvmField val rowId: Long = 0L,
)
