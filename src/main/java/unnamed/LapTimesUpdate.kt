package unnamed

import java.util.concurrent.Callable

/** Stores a track's all-time best lap with the three sector times of that lap. */
class LapTimesUpdate(
	private val dao: SessionStatsDao,
	private val lapMs: Long,
	private val sector0Ms: Long,
	private val sector1Ms: Long,
	private val sector2Ms: Long,
	private val now: Long,
	private val trackId: String,
) : Callable<Unit> {
	override fun call() {
		dao.db.openHelper.writableDatabase.execSQL(
			"UPDATE track SET bestLapMs = ?, bestLapSector0Ms = ?, bestLapSector1Ms = ?, bestLapSector2Ms = ?, lastUsed = ? WHERE id = ?",
			arrayOf<Any?>(lapMs, sector0Ms, sector1Ms, sector2Ms, now, trackId),
		)
	}
}
