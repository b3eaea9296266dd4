package unnamed

import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import com.ralvefen.karting.db.KartingDatabase_Impl
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/** DAO of the `track` table. */
class SessionStatsDao(database: KartingDatabase_Impl) : DatabaseHolder(database) {
	suspend fun getSession(id: String): TrackInfo? =
		db.read("SELECT * FROM track WHERE id = ?", id) { Rows.track(it) }.firstOrNull()

	/** Every track by name, again after each change to `track` (the track list). */
	fun observeAll(): Flow<List<TrackInfo>> = CoroutinesRoom.createFlow(db, false, arrayOf("track"), Callable {
		Rows.list(DbQueryUtil.query(db, SimpleSQLiteQuery("SELECT * FROM track ORDER BY name")), Rows::track)
	})
}
