package unnamed

/** A row of `track_shape_point`: one point of a track's outline; id is the rowId column. */
data class TrackShapePointEntity(
	@JvmField val id: Long,
	@JvmField val trackId: String,
	@JvmField val orderIndex: Int,
	@JvmField val lat: Double,
	@JvmField val lon: Double,
)
