/*
 * Implements the Room database by hand: createOpenHelper sends every SQLite open-helper callback
 * to a KartingSchemaOpener built over a RoomSchemaHelper for this database. The invalidation
 * tracker watches the tables listed in RoomSchemaHelper.TABLES, and each DAO is built on its first
 * request with this database. connection and tracker expose Room's connection field and its
 * invalidation tracker, so the opener can set and drive them while the database opens.
 */
package com.ralvefen.karting.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import unnamed.ApexLeaderboardRowDao
import unnamed.GpsFixDao
import unnamed.GyroSampleDao
import unnamed.KartingSchemaOpener
import unnamed.LapDao
import unnamed.PhoneStatusSampleDao
import unnamed.RoomSchemaHelper
import unnamed.SessionDao
import unnamed.SessionEventDao
import unnamed.SessionStatsDao
import unnamed.TrackLineDao
import unnamed.TrackShapePointDao

/** The database as Room's generated code would build it; KartingSchemaOpener opens it. */
class KartingDatabase_Impl : KartingDatabase() {
	/** The open connection (Room's mDatabase), set by KartingSchemaOpener.onOpen. */
	var connection: SupportSQLiteDatabase?
		get() = mDatabase
		set(value) {
			mDatabase = value
		}

	/** The invalidation tracker as KartingSchemaOpener drives it. */
	val tracker: RoomTracker by lazy { RoomTracker(invalidationTracker) }

	/** The callbacks given to the builder (none are). */
	val callbacks: List<RoomDatabase.Callback>?
		get() = mCallbacks

	/**
	 * by lazy builds each DAO once, synchronized on first access, and every later call returns
	 * that same object.
	 */
	private val trackDao by lazy { SessionStatsDao(this) }
	private val trackLineDao by lazy { TrackLineDao(this) }
	private val trackShapePointDao by lazy { TrackShapePointDao(this) }
	private val sessionDao by lazy { SessionDao(this) }
	private val lapDao by lazy { LapDao(this) }
	private val gpsFixDao by lazy { GpsFixDao(this) }
	private val gyroSampleDao by lazy { GyroSampleDao(this) }
	private val apexLeaderboardRowDao by lazy { ApexLeaderboardRowDao(this) }
	private val sessionEventDao by lazy { SessionEventDao(this) }
	private val phoneStatusSampleDao by lazy { PhoneStatusSampleDao(this) }

	override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
		val opener = KartingSchemaOpener(config, RoomSchemaHelper(this))
		// opener.size is the helper's schema version, so SQLite compares it with the stored
		// version to pick onCreate, onUpgrade or onDowngrade.
		val callback = object : SupportSQLiteOpenHelper.Callback(opener.size) {
			override fun onConfigure(db: SupportSQLiteDatabase) = opener.onConfigure(db)
			override fun onCreate(db: SupportSQLiteDatabase) = opener.onCreate(db)
			override fun onOpen(db: SupportSQLiteDatabase) = opener.onOpen(db)
			override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
				opener.onUpgrade(db, oldVersion, newVersion)
			// A downgrade also goes to the opener's onUpgrade, with oldVersion greater than
			// newVersion.
			override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
				opener.onUpgrade(db, oldVersion, newVersion)
		}
		val helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
			.name(config.name)
			.callback(callback)
			.build()
		return config.sqliteOpenHelperFactory.create(helperConfig)
	}

	/**
	 * The two empty maps mean no shadow tables and no views, so each name in TABLES is tracked as
	 * it stands.
	 */
	override fun createInvalidationTracker(): InvalidationTracker =
		InvalidationTracker(this, HashMap(0), HashMap(0), *RoomSchemaHelper.TABLES)

	override fun clearAllTables() {
		assertNotMainThread()
		val db = openHelper.writableDatabase
		try {
			beginTransaction()
			// Foreign-key checks are deferred to commit, so tables can be emptied in any order
			// inside the transaction.
			db.execSQL("PRAGMA defer_foreign_keys = TRUE")
			// Tables are emptied in the reverse of their TABLES order.
			for (table in RoomSchemaHelper.TABLES.reversed()) {
				db.execSQL("DELETE FROM `$table`")
			}
			setTransactionSuccessful()
		} finally {
			endTransaction()
			// The FULL WAL checkpoint runs after the transaction ends, whether or not it
			// committed. VACUUM runs only when no outer transaction is still open, because SQLite
			// rejects VACUUM inside a transaction.
			db.query("PRAGMA wal_checkpoint(FULL)").close()
			if (!db.inTransaction()) {
				db.execSQL("VACUUM")
			}
		}
	}

	override fun trackDao() = trackDao
	override fun trackLineDao() = trackLineDao
	override fun trackShapePointDao() = trackShapePointDao
	override fun sessionDao() = sessionDao
	override fun lapDao() = lapDao
	override fun gpsFixDao() = gpsFixDao
	override fun gyroSampleDao() = gyroSampleDao
	override fun apexLeaderboardRowDao() = apexLeaderboardRowDao
	override fun sessionEventDao() = sessionEventDao
	override fun phoneStatusSampleDao() = phoneStatusSampleDao
}
