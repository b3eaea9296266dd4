package unnamed

/** A row of `lap`: one lap of a session with its three sectors and their kinds. */
data class Lap(
	@JvmField val id: String,
	@JvmField val sessionId: String,
	@JvmField val lapNumber: Int,
	@JvmField val totalTimeMs: Long,
	@JvmField val sector1Ms: Long?,
	@JvmField val sector2Ms: Long?,
	@JvmField val sector3Ms: Long?,
	@JvmField val sector1Kind: String,
	@JvmField val sector2Kind: String,
	@JvmField val sector3Kind: String,
	@JvmField val lapKind: String,
	@JvmField val maxSpeedKmh: Double?,
	@JvmField val avgSpeedKmh: Double?,
	@JvmField val completedAt: Long,
	@JvmField val isInLap: Boolean = false,
	@JvmField val isOutLap: Boolean = false,
) {
	/** A lap as the lap processor builds it: times in ms, the kinds as filter keys; the end crossing (ns) is not stored. */
	constructor(
		id: String, sessionId: String, lapNumber: Int, timeUs: Long, sector1Us: Long?, sector2Us: Long?, sector3Us: Long?,
		sector1Sector: String, sector2Sector: String, sector3Sector: String, lapSector: String,
		maxSpeedKmh: Double?, avgSpeedKmh: Double?, recordedAt: Long, timeValid: Long,
	) : this(id, sessionId, lapNumber, timeUs, sector1Us, sector2Us, sector3Us, sector1Sector, sector2Sector, sector3Sector, lapSector, maxSpeedKmh, avgSpeedKmh, recordedAt)

	/** The time of sector 0, 1 or 2. */
	fun sectorMs(index: Int): Long? = when (index) {
		0 -> sector1Ms
		1 -> sector2Ms
		else -> sector3Ms
	}
}
