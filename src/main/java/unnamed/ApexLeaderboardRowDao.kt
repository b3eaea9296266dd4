package unnamed

import com.ralvefen.karting.db.KartingDatabase_Impl

/** DAO of the `apex_leaderboard_row` table (saved live-timing rows). */
class ApexLeaderboardRowDao(database: KartingDatabase_Impl) : DatabaseHolder(database) {
	suspend fun insertAll(rows: List<ApexLeaderboardRowEntity>) {
		db.write { it.insertAll("apex_leaderboard_row", rows.map(Rows::values)) }
	}

	/** The session's rows become [rows]. */
	suspend fun replaceForSession(sessionId: String, rows: List<ApexLeaderboardRowEntity>) {
		db.write {
			it.delete("apex_leaderboard_row", "sessionId = ?", arrayOf(sessionId))
			it.insertAll("apex_leaderboard_row", rows.map(Rows::values))
		}
	}
}
