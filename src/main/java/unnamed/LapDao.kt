package unnamed

import com.ralvefen.karting.db.KartingDatabase_Impl

/** DAO of the `lap` table; made from an entry and a value type it is one of SensorKeys' keys instead. */
class LapDao : DatabaseHolder {
	constructor(database: KartingDatabase_Impl) : super(database)

	constructor(entry: Enum<*>, valueType: ValueType) : super(null) {
		this.entry = entry
		this.valueType = valueType
	}

	/** The entry (a BaseEntry or SensorEntry) and the type of its values, for a key. */
	@JvmField var entry: Enum<*>? = null
	@JvmField var valueType: ValueType? = null

	/** The track's fastest lap over all its finished sessions, out-laps and in-laps left out. */
	suspend fun getAllTimeBestLap(trackId: String): Lap? = db.read(
		"SELECT lap.* FROM lap JOIN session ON session.id = lap.sessionId WHERE session.trackId = ? " +
			"AND session.finalized = 1 AND lap.isOutLap = 0 AND lap.isInLap = 0 ORDER BY lap.totalTimeMs ASC LIMIT 1",
		trackId,
	) { Rows.lap(it) }.firstOrNull()

	suspend fun getLapsForSession(sessionId: String): List<Lap> =
		db.read("SELECT * FROM lap WHERE sessionId = ? ORDER BY lapNumber ASC", sessionId) { Rows.lap(it) }

	suspend fun insertAll(laps: List<Lap>) {
		db.write { it.insertAll("lap", laps.map(Rows::values)) }
	}
}
