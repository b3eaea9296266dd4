package unnamed

/** A row of `apex_leaderboard_row`: one line of the live-timing leaderboard saved with a session. */
data class ApexLeaderboardRowEntity(
	@JvmField val sessionId: String,
	@JvmField val position: Int?,
	@JvmField val kartNumber: String,
	@JvmField val driverName: String,
	@JvmField val lastLapMs: Long?,
	@JvmField val bestLapMs: Long?,
	@JvmField val gapMs: Long?,
	@JvmField val lapCount: Int?,
	@JvmField val rowId: Long = 0L,
)
