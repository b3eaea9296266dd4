package unnamed

import java.util.concurrent.Callable

/** Reads a track's outline points; variant 1 runs once and releases its query. */
class ShapePointQuery(
	private val dao: TrackShapePointDao,
	private val query: StatementQuery,
	private val variant: Int,
) : Callable<List<TrackShapePointEntity>> {
	override fun call(): List<TrackShapePointEntity> =
		try {
			Rows.list(DbQueryUtil.query(dao.db, query)) { Rows.shapePoint(it) }
		} finally {
			if (variant == 1) query.release()
		}
}
