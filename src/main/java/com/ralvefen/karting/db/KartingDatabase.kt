/*
 * Declares the Room database, with one abstract accessor per DAO, and one lazily built instance
 * per process. getInstance builds it from the application context on the file "karting.db", with
 * twelve KartingMigration objects numbered 0 to 11.
 */
package com.ralvefen.karting.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.ApexLeaderboardRowDao
import unnamed.GpsFixDao
import unnamed.GyroSampleDao
import unnamed.KartingMigration
import unnamed.LapDao
import unnamed.PhoneStatusSampleDao
import unnamed.SessionDao
import unnamed.SessionEventDao
import unnamed.SessionStatsDao
import unnamed.TrackLineDao
import unnamed.TrackShapePointDao

/** The app's Room database (schema version 13); Room finds KartingDatabase_Impl by name. */
abstract class KartingDatabase : RoomDatabase() {
	abstract fun trackDao(): SessionStatsDao
	abstract fun trackLineDao(): TrackLineDao
	abstract fun trackShapePointDao(): TrackShapePointDao
	abstract fun sessionDao(): SessionDao
	abstract fun lapDao(): LapDao
	abstract fun gpsFixDao(): GpsFixDao
	abstract fun gyroSampleDao(): GyroSampleDao
	abstract fun apexLeaderboardRowDao(): ApexLeaderboardRowDao
	abstract fun sessionEventDao(): SessionEventDao
	abstract fun phoneStatusSampleDao(): PhoneStatusSampleDao

	companion object {
		@Volatile
		private var instance: KartingDatabase? = null

		@JvmStatic
		fun getInstance(context: Context): KartingDatabase = instance ?: synchronized(this) {
			// A second null check inside the lock means a thread that waited while another built
			// the database returns that instance rather than building a second one.
			instance ?: Room.databaseBuilder(context.applicationContext, KartingDatabase::class.java, "karting.db")
				.addMigrations(*Array(12) { KartingMigration(it) })
				.build()
				.also { instance = it }
		}
	}
}
