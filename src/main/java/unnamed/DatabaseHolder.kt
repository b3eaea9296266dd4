package unnamed

import com.ralvefen.karting.db.KartingDatabase_Impl

/** A DAO of the Karting database: holds the database its queries run on. */
open class DatabaseHolder(@JvmField val database: Any?) {
	val db: KartingDatabase_Impl
		get() = database as KartingDatabase_Impl

	/** The entries a PeakSelector takes its peak over (an ArrayList of ChartEntry). */
	@JvmField var entries: Any? = null
}
