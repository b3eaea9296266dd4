package unnamed

/** A row of `session`, in the column order that SessionQueryCallable reads. */
data class SessionEntity(
	@JvmField val id: String,
	@JvmField val trackId: String,
	@JvmField val startedAt: Long,
	@JvmField val endedAt: Long,
	@JvmField val locationSourceName: String,
	@JvmField val measuredTempC: Double? = null,
	@JvmField val weatherTempC: Double? = null,
	@JvmField val pressureHpa: Double? = null,
	@JvmField val rainMm: Double? = null,
	@JvmField val cloudCoverPct: Int? = null,
	@JvmField val gpsAvgSignalDbHz: Double? = null,
	@JvmField val gpsAvgSatCount: Double? = null,
	@JvmField val driverName: String? = null,
	@JvmField val teamName: String? = null,
	@JvmField val apexSessionName: String? = null,
	@JvmField val kartNumber: String? = null,
	@JvmField val appVersion: String? = null,
	@JvmField val finalized: Boolean = true,
)
