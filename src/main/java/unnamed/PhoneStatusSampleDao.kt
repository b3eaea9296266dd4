package unnamed

import com.ralvefen.karting.db.KartingDatabase_Impl

/** DAO of the `phone_status_sample` table (phone status samples). */
class PhoneStatusSampleDao(database: KartingDatabase_Impl) : DatabaseHolder(database) {
	suspend fun insertAll(rows: List<PhoneStatusSampleEntity>) {
		db.write { it.insertAll("phone_status_sample", rows.map(Rows::values)) }
	}
}
