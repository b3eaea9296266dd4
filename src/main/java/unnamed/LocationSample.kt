package unnamed

/** One location fix of a recording, as the location source delivers it. */
data class LocationSample(
	@JvmField val elapsedRealtimeNanos: Long,
	@JvmField val timestamp: Long,
	@JvmField val latitude: Double,
	@JvmField val longitude: Double,
	@JvmField val altitude: Double?,
	@JvmField val speed: Float?,
	@JvmField val bearing: Float?,
	@JvmField val accuracy: Float?,
	@JvmField val satellites: Int?,
	@JvmField val avgSignalDbHz: Double?,
) {
	val elapsedNanos: Long get() = elapsedRealtimeNanos
	val timeMillis: Long get() = timestamp
}

// The names the lap processor and the shutdown give a fix, and the gps_fix row it is stored as.
typealias GateCheck = LocationSample
typealias TrackPoint = LocationSample
typealias LocationRecord = GpsFixEntity
