package unnamed

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery

object DbQueryUtil {
	/** Runs a query on the database (Room's DBUtil.query, no copy, no cancellation). */
	@JvmStatic
	fun query(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = query(db, query, false, null)
}
