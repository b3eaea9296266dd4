package unnamed

import java.util.concurrent.Callable

/** Reads a track's gate lines; variant 0 is observed as a flow, so its query stays acquired. */
class TrackLineQuery(
	private val dao: TrackLineDao,
	private val query: StatementQuery,
	private val variant: Int,
) : Callable<List<TrackLineEntity>> {
	override fun call(): List<TrackLineEntity> =
		try {
			Rows.list(DbQueryUtil.query(dao.db, query)) { Rows.trackLine(it) }
		} finally {
			if (variant != 0) query.release()
		}
}
