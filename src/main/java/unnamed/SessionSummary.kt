package unnamed

/** A finished session with its laps and the figures its card shows. */
data class SessionSummary(
	@JvmField val session: SessionEntity,
	@JvmField val laps: List<Lap>,
	@JvmField val bestLapMs: Long?,
	@JvmField val avgLapMs: Long?,
	@JvmField val idealMs: Long?,
	@JvmField val sectors: List<FastestSectorInfo?>,
	@JvmField val fastest: FastestLapInfo?,
)

/** The session's fastest lap: whether it equals the track's all-time best, and its id. */
data class FastestLapInfo(@JvmField val isAllTimeBest: Boolean, @JvmField val lapId: String)

/** A sector's fastest lap: whether its time equals the track's best sector, and its id. */
data class FastestSectorInfo(@JvmField val isAllTimeBest: Boolean, @JvmField val lapId: String)
