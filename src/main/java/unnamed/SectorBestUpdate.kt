/*
 * Writes one best-sector column and the lastUsed time of a track row in a single UPDATE, run as a
 * Callable.
 */
package unnamed

import java.util.concurrent.Callable

/** Stores a track's all-time best time of one sector (0, 1 or 2). */
class SectorBestUpdate(
	private val dao: SessionStatsDao,
	private val timeMs: Long,
	private val now: Long,
	private val trackId: String,
	private val sectorIndex: Int,
) : Callable<Unit> {
	override fun call() {
		// The column name comes from a fixed array, so an index outside 0..2 throws
		// ArrayIndexOutOfBoundsException before any SQL runs.
		val column = arrayOf("bestSector0Ms", "bestSector1Ms", "bestSector2Ms")[sectorIndex]
		dao.db.openHelper.writableDatabase.execSQL(
			"UPDATE track SET $column = ?, lastUsed = ? WHERE id = ?",
			arrayOf<Any?>(timeMs, now, trackId),
		)
	}
}
