/*
 * Reads a track's gate lines from track_line in ascending sectorIndex order. getForTrack returns
 * exactly what getLines returns.
 */
package unnamed

import com.ralvefen.karting.db.KartingDatabase_Impl

/** DAO of the `track_line` table (a track's gates). */
class TrackLineDao(database: KartingDatabase_Impl) : DatabaseHolder(database) {
	suspend fun getLines(trackId: String): List<TrackLineEntity> =
		db.read("SELECT * FROM track_line WHERE trackId = ? ORDER BY sectorIndex ASC", trackId) { Rows.trackLine(it) }

	suspend fun getForTrack(trackId: String): List<TrackLineEntity> = getLines(trackId)
}
