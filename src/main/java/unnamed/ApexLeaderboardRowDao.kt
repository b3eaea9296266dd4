package unnamed

import com.ralvefen.karting.db.KartingDatabase_Impl

/** DAO of the `apex_leaderboard_row` table (saved live-timing rows). */
class ApexLeaderboardRowDao(database: KartingDatabase_Impl) : DatabaseHolder(database) {
	suspend fun insertAll(rows: List<ApexLeaderboardRowEntity>) {
		db.write { it.insertAll("apex_leaderboard_row", rows.map(Rows::values)) }
	}
}
