package unnamed

import com.ralvefen.karting.db.KartingDatabase_Impl

/** DAO of the `gyro_sample` table (gyroscope readings). */
class GyroSampleDao(database: KartingDatabase_Impl) : DatabaseHolder(database) {
	suspend fun insertAll(rows: List<GyroSampleEntity>) {
		db.write { it.insertAll("gyro_sample", rows.map(Rows::values)) }
	}
}
