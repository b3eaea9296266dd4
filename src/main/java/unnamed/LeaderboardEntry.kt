package unnamed

/**
 * One line of the Apex live-timing leaderboard. Times and the gap are in milliseconds; time is
 * the one RaceState compares: the gap to the car ahead in a race, else the best lap.
 */
data class LeaderboardEntry(
	@JvmField val position: Int?,
	@JvmField val kartNumber: String,
	@JvmField val driverName: String,
	@JvmField val lastLap: Long?,
	@JvmField val bestLap: Long?,
	@JvmField val gap: Long?,
	@JvmField val laps: Int?,
	@JvmField val time: Long?,
)
