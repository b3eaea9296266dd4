package unnamed

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/** Reads track rows; variant 0 is observed as a flow, so its query stays acquired. */
class TrackQueryCallable(
	private val dao: SessionStatsDao,
	private val query: RoomSQLiteQuery,
	private val variant: Int,
) : Callable<List<TrackInfo>> {
	override fun call(): List<TrackInfo> =
		try {
			Rows.list(DbQueryUtil.query(dao.db, query)) { Rows.track(it) }
		} finally {
			if (variant != 0) query.release()
		}
}
