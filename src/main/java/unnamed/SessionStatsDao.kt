package unnamed

import com.ralvefen.karting.db.KartingDatabase_Impl

/** DAO of the `track` table. */
class SessionStatsDao(database: KartingDatabase_Impl) : DatabaseHolder(database) {
	suspend fun getSession(id: String): TrackInfo? =
		db.read("SELECT * FROM track WHERE id = ?", id) { Rows.track(it) }.firstOrNull()
}
