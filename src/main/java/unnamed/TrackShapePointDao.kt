package unnamed

import com.ralvefen.karting.db.KartingDatabase_Impl

/** DAO of the `track_shape_point` table (a track's outline). */
class TrackShapePointDao(database: KartingDatabase_Impl) : DatabaseHolder(database)
