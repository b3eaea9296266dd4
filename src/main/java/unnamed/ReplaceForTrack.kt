package unnamed

import java.util.concurrent.Callable

/**
 * Replaces a track's rows of one table with new ones: mode 1 its gate lines
 * (TrackLineEntity), mode 2 its outline points (TrackShapePointEntity).
 */
class ReplaceForTrack(
	private val dao: DatabaseHolder,
	private val trackId: String,
	private val rows: List<Any>,
	private val mode: Int,
) : Callable<Unit> {
	override fun call() {
		val db = dao.db.openHelper.writableDatabase
		if (mode == 1) {
			db.delete("track_line", "trackId = ?", arrayOf(trackId))
			db.insertAll("track_line", rows.map { Rows.values(it as TrackLineEntity) })
		} else {
			db.delete("track_shape_point", "trackId = ?", arrayOf(trackId))
			db.insertAll("track_shape_point", rows.map { Rows.values(it as TrackShapePointEntity) })
		}
	}
}
