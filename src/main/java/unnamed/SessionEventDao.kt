package unnamed

import com.ralvefen.karting.db.KartingDatabase_Impl

/** DAO of the `session_event` table (a session's event log). */
class SessionEventDao(database: KartingDatabase_Impl) : DatabaseHolder(database) {
	suspend fun addSessionEvents(events: List<SessionEventEntity>) {
		db.write { it.insertAll("session_event", events.map(Rows::values)) }
	}
}
