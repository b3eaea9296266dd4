package unnamed

import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomOpenHelper
import com.ralvefen.karting.db.KartingDatabase_Impl
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema side of the Karting database's open helper (Room's RoomOpenHelper.Delegate):
 * the tables of schema version 13 and the check that an existing database has them.
 */
class RoomSchemaHelper(@JvmField val database: KartingDatabase_Impl) {
	companion object {
		/**
		 * The tables validateSchema checks; each table SCHEMA creates is listed here, and a table
		 * left out would go unchecked.
		 */
		@JvmField
		val TABLES = arrayOf(
			"track", "track_line", "track_shape_point", "session", "lap", "gps_fix", "gyro_sample",
			"apex_leaderboard_row", "session_event", "phone_status_sample",
		)

		/** Version 13: the tables the migrations in KartingSchemaOpener.onUpgrade lead to. */
		private val SCHEMA = listOf(
			"CREATE TABLE IF NOT EXISTS `track` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `location` TEXT NOT NULL, `country` TEXT NOT NULL, `type` TEXT NOT NULL, `length` INTEGER NOT NULL, `created` INTEGER NOT NULL, `lastUsed` INTEGER NOT NULL, `bestLapMs` INTEGER, `bestLapSector0Ms` INTEGER, `bestLapSector1Ms` INTEGER, `bestLapSector2Ms` INTEGER, `bestSector0Ms` INTEGER, `bestSector1Ms` INTEGER, `bestSector2Ms` INTEGER, `label` TEXT, `ratio0` REAL, `ratio1` REAL, `ratio2` REAL, `ratiosLabel` TEXT, PRIMARY KEY(`id`))",
			"CREATE TABLE IF NOT EXISTS `track_line` (`id` TEXT NOT NULL, `trackId` TEXT NOT NULL, `sectorIndex` INTEGER NOT NULL, `gate1Lat` REAL NOT NULL, `gate1Lon` REAL NOT NULL, `gate2Lat` REAL NOT NULL, `gate2Lon` REAL NOT NULL, `orientation` REAL, `label` TEXT, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`trackId`) REFERENCES `track`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
			"CREATE INDEX IF NOT EXISTS `index_track_line_trackId` ON `track_line` (`trackId`)",
			"CREATE TABLE IF NOT EXISTS `track_shape_point` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trackId` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, FOREIGN KEY(`trackId`) REFERENCES `track`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
			"CREATE INDEX IF NOT EXISTS `index_track_shape_point_trackId` ON `track_shape_point` (`trackId`)",
			"CREATE TABLE IF NOT EXISTS `session` (`id` TEXT NOT NULL, `trackId` TEXT NOT NULL, `startedAt` INTEGER NOT NULL, `endedAt` INTEGER NOT NULL, `locationSourceName` TEXT NOT NULL, `measuredTempC` REAL, `weatherTempC` REAL, `pressureHpa` REAL, `rainMm` REAL, `cloudCoverPct` INTEGER, `gpsAvgSignalDbHz` REAL, `gpsAvgSatCount` REAL, `driverName` TEXT, `teamName` TEXT, `apexSessionName` TEXT, `kartNumber` TEXT, `appVersion` TEXT, `finalized` INTEGER NOT NULL, PRIMARY KEY(`id`))",
			"CREATE INDEX IF NOT EXISTS `index_session_trackId` ON `session` (`trackId`)",
			"CREATE TABLE IF NOT EXISTS `lap` (`id` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `lapNumber` INTEGER NOT NULL, `totalTimeMs` INTEGER NOT NULL, `sector1Ms` INTEGER, `sector2Ms` INTEGER, `sector3Ms` INTEGER, `sector1Kind` TEXT NOT NULL, `sector2Kind` TEXT NOT NULL, `sector3Kind` TEXT NOT NULL, `lapKind` TEXT NOT NULL, `maxSpeedKmh` REAL, `avgSpeedKmh` REAL, `completedAt` INTEGER NOT NULL, `isInLap` INTEGER NOT NULL, `isOutLap` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
			"CREATE INDEX IF NOT EXISTS `index_lap_sessionId` ON `lap` (`sessionId`)",
			"CREATE TABLE IF NOT EXISTS `gps_fix` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `monotonicNs` INTEGER NOT NULL, `ts` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `altitude` REAL, `speed` REAL, `bearing` REAL, `accuracy` REAL, `provider` TEXT NOT NULL, `satsUsed` INTEGER, `avgSignalDbHz` REAL, FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
			"CREATE INDEX IF NOT EXISTS `index_gps_fix_sessionId` ON `gps_fix` (`sessionId`)",
			"CREATE TABLE IF NOT EXISTS `gyro_sample` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `ts` INTEGER NOT NULL, `monotonicNs` INTEGER NOT NULL, `xRadPerSec` REAL NOT NULL, `yRadPerSec` REAL NOT NULL, `zRadPerSec` REAL NOT NULL, FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
			"CREATE INDEX IF NOT EXISTS `index_gyro_sample_sessionId` ON `gyro_sample` (`sessionId`)",
			"CREATE INDEX IF NOT EXISTS `index_gyro_sample_sessionId_ts` ON `gyro_sample` (`sessionId`, `ts`)",
			"CREATE TABLE IF NOT EXISTS `apex_leaderboard_row` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `position` INTEGER, `kartNumber` TEXT NOT NULL, `driverName` TEXT NOT NULL, `lastLapMs` INTEGER, `bestLapMs` INTEGER, `gapMs` INTEGER, `lapCount` INTEGER, FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
			"CREATE INDEX IF NOT EXISTS `index_apex_leaderboard_row_sessionId` ON `apex_leaderboard_row` (`sessionId`)",
			"CREATE TABLE IF NOT EXISTS `session_event` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `monotonicNs` INTEGER NOT NULL, `type` TEXT NOT NULL, `detail` TEXT NOT NULL, FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
			"CREATE INDEX IF NOT EXISTS `index_session_event_sessionId` ON `session_event` (`sessionId`)",
			"CREATE TABLE IF NOT EXISTS `phone_status_sample` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `ts` INTEGER NOT NULL, `monotonicNs` INTEGER NOT NULL, `batteryPct` REAL, `batteryTempC` REAL, `ambientTempC` REAL, `charging` INTEGER NOT NULL, FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
			"CREATE INDEX IF NOT EXISTS `index_phone_status_sample_sessionId` ON `phone_status_sample` (`sessionId`)",
		)

		@JvmStatic
		fun createAllTables(db: SupportSQLiteDatabase) {
			// Statements run in list order, and each index follows the table it is on, which
			// CREATE INDEX needs. IF NOT EXISTS makes a rerun on an already built database leave
			// existing objects alone.
			for (sql in SCHEMA) db.execSQL(sql)
		}

		/**
		 * Compares each table's columns (by name), foreign keys and indices with those of the
		 * version 13 schema, built in an in-memory database.
		 */
		@JvmStatic
		fun validateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
			// A null cursor factory gives a fresh in-memory database on each call, so the expected
			// schema never depends on stored state.
			val expected = SQLiteDatabase.create(null)
			try {
				for (sql in SCHEMA) expected.execSQL(sql)
				for (table in TABLES) {
					val want = describe(table) { sql -> expected.rawQuery(sql, null) }
					val found = describe(table) { sql -> db.query(sql) }
					if (want != found) {
						// Returns at the first mismatch, so later tables go unchecked; the message
						// carries both fingerprints for that table.
						return RoomOpenHelper.ValidationResult(false, "$table(\n Expected:\n$want\n Found:\n$found")
					}
				}
			} finally {
				// Runs on the early return too, so the in-memory database is closed on every path.
				expected.close()
			}
			// Reached only when every listed table matched.
			return RoomOpenHelper.ValidationResult(true, null)
		}

		/** Positions and defaults differ after ALTER TABLE; as in Room, they don't count. */
		private val IGNORED = setOf("cid", "dflt_value", "seq", "id")

		private fun describe(table: String, query: (String) -> android.database.Cursor): String =
			listOf("table_info", "foreign_key_list", "index_list").joinToString("\n") { pragma ->
				query("PRAGMA $pragma(`$table`)").use { cursor ->
					val rows = ArrayList<String>()
					// Each row becomes its kept values joined by |, with a SQL NULL written as
					// null.
					while (cursor.moveToNext()) {
						rows += (0 until cursor.columnCount)
							.filter { cursor.getColumnName(it) !in IGNORED }
							.joinToString("|") { cursor.getString(it) ?: "null" }
					}
					rows.sorted().joinToString(";")
				}
			}
	}
}
