package unnamed

import android.database.sqlite.SQLiteDatabase
import java.util.concurrent.Callable

/** Writes a track row: mode 0 inserts it, mode 1 updates the row with its id. */
class SessionWrite(
	private val dao: SessionStatsDao,
	private val track: TrackInfo,
	private val mode: Int,
) : Callable<Unit> {
	override fun call() {
		val db = dao.db.openHelper.writableDatabase
		if (mode == 0) {
			db.insert("track", SQLiteDatabase.CONFLICT_ABORT, Rows.values(track))
		} else {
			db.update("track", SQLiteDatabase.CONFLICT_ABORT, Rows.values(track), "id = ?", arrayOf(track.id))
		}
	}
}
