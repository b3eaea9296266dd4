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
) {
	/** "all_time_best" or "session_best" for the session's fastest lap, else "plain". */
	fun lapHighlight(lap: Lap): String = highlight(fastest?.lapId, fastest?.isAllTimeBest, lap)

	/** The same for sector 0, 1 or 2 of the lap. */
	fun sectorHighlight(lap: Lap, index: Int): String =
		sectors.getOrNull(index).let { highlight(it?.lapId, it?.isAllTimeBest, lap) }

	private fun highlight(lapId: String?, isAllTimeBest: Boolean?, lap: Lap): String = when {
		lapId != lap.id -> "plain"
		isAllTimeBest == true -> "all_time_best"
		else -> "session_best"
	}
}

/** The session's fastest lap: whether it equals the track's all-time best, and its id. */
data class FastestLapInfo(@JvmField val isAllTimeBest: Boolean, @JvmField val lapId: String)

/** A sector's fastest lap: whether its time equals the track's best sector, and its id. */
data class FastestSectorInfo(@JvmField val isAllTimeBest: Boolean, @JvmField val lapId: String)

