package unnamed

import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import com.ralvefen.karting.db.KartingDatabase_Impl
import kotlinx.coroutines.flow.Flow

/** DAO of the `session` table; rows are read by SessionQueryCallable. */
class SessionDao(database: KartingDatabase_Impl) : DatabaseHolder(database) {
	suspend fun getById(id: String): SessionEntity? {
		val query = StatementQuery.acquire("SELECT * FROM session WHERE id = ?", 1)
		query.bindString(id, 1)
		@Suppress("UNCHECKED_CAST")
		return DbCoroutines.query(db, CancellationSignal(), SessionQueryCallable(this, query, 1)) as SessionEntity?
	}

	suspend fun getUnfinished(): List<SessionEntity> {
		val query = StatementQuery.acquire("SELECT * FROM session WHERE finalized = 0", 0)
		@Suppress("UNCHECKED_CAST")
		return DbCoroutines.query(db, CancellationSignal(), SessionQueryCallable(this, query, 0)) as List<SessionEntity>
	}

	/** The track's finished sessions, newest first, again after every change to `session`. */
	fun observeFinalizedSessions(trackId: String): Flow<List<SessionEntity>> {
		val query = StatementQuery.acquire("SELECT * FROM session WHERE trackId = ? AND finalized = 1 ORDER BY startedAt DESC", 1)
		query.bindString(trackId, 1)
		@Suppress("UNCHECKED_CAST")
		return CoroutinesRoom.createFlow(db, false, arrayOf("session"), SessionQueryCallable(this, query, 2)) as Flow<List<SessionEntity>>
	}

	suspend fun insert(session: SessionEntity) {
		db.write { it.insert("session", SQLiteDatabase.CONFLICT_ABORT, Rows.values(session)) }
	}

	suspend fun update(session: SessionEntity) {
		db.write { it.update("session", SQLiteDatabase.CONFLICT_ABORT, Rows.values(session), "id = ?", arrayOf(session.id)) }
	}

	/** Deletes the session; its laps, fixes, samples and events go with it (ON DELETE CASCADE). */
	suspend fun deleteRunsById(id: String) {
		db.write { it.delete("session", "id = ?", arrayOf(id)) }
	}
}
