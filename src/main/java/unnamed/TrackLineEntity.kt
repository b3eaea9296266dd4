package unnamed

/** A row of `track_line`: one gate (start/finish is sector 0, then the splits) of a track. */
data class TrackLineEntity(
	@JvmField val id: String,
	@JvmField val trackId: String,
	@JvmField val sectorIndex: Int,
	@JvmField val gate1Lat: Double,
	@JvmField val gate1Lon: Double,
	@JvmField val gate2Lat: Double,
	@JvmField val gate2Lon: Double,
	@JvmField val orientation: Double?,
	@JvmField val label: String?,
	@JvmField val lastUpdated: Long,
)

/** The gates the track screen holds: a track's start/finish and split lines. */
typealias GateSeed = TrackLineEntity
