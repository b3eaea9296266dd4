/*
 * Reads and writes one session's gps_fix rows through the shared db helper: the fixes in order,
 * their count, the latest ts, and bulk inserts.
 */
package unnamed

import com.ralvefen.karting.db.KartingDatabase_Impl

/** DAO of the `gps_fix` table. */
class GpsFixDao(database: KartingDatabase_Impl) : DatabaseHolder(database) {
	/**
	 * Rows come back by monotonicNs ascending, so the list follows that clock rather than ts.
	 */
	suspend fun getAllForSession(sessionId: String): List<GpsFixEntity> =
		db.read("SELECT * FROM gps_fix WHERE sessionId = ? ORDER BY monotonicNs ASC", sessionId) { Rows.gpsFix(it) }

	suspend fun getForSession(sessionId: String): List<GpsFixEntity> = getAllForSession(sessionId)

	suspend fun getFixCount(sessionId: String): Int =
		db.read("SELECT count(*) FROM gps_fix WHERE sessionId = ?", sessionId) { it.getInt(0) }.first()

	/**
	 * max(ts) returns one row even with no fixes, NULL then, which maps to null.
	 */
	suspend fun getLastFixTs(sessionId: String): Long? =
		db.read("SELECT max(ts) FROM gps_fix WHERE sessionId = ?", sessionId) { if (it.isNull(0)) null else it.getLong(0) }.first()

	suspend fun insertAll(fixes: List<GpsFixEntity>) {
		db.write { it.insertAll("gps_fix", fixes.map(Rows::values)) }
	}
}
