/*
 * Bundles several unrelated roles into one class, chosen by `kind` when a constructor runs, with
 * the four untyped fields holding different objects per role. Kind 6 holds an HTTP status line
 * that toString prints. Kind 4 holds a Room DatabaseConfiguration and RoomSchemaHelper for
 * onCreate, onOpen and onUpgrade, which create, verify or migrate the SQLite schema and keep an
 * identity hash in row 42 of room_master_table. Kind 3 builds a key-to-index map over a window of
 * lazy-layout entries, which an instance from the (kind, marker) constructor fills through
 * appendSegment and searches with findSegment. Kind 1 holds a license table that parseLicenseKey
 * searches and signature-checks. Methods cast payload or helper to their own role's type, so a
 * call on an instance of another kind fails with a ClassCastException.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.google.crypto.tink.subtle.Ed25519Verify
import com.ralvefen.karting.db.KartingDatabase_Impl
import java.io.File
import java.security.GeneralSecurityException
import java.util.Locale
import java.util.TreeMap
import androidx.sqlite.db.SimpleSQLiteQuery
import okhttp3.Protocol
import androidx.room.DatabaseConfiguration
import androidx.sqlite.db.SupportSQLiteDatabase

// One instance plays the role selected by `kind`; each constructor sets up one role.
class KartingSchemaOpener : LazyLayoutKeyIndexMap {
	/**
	 * Role selector set by each constructor; toString is the only member that reads it.
	 */
	var kind: Int = 0
	/**
	 * Per role: the Protocol, the DatabaseConfiguration (nulled by onOpen), the key map, the
	 * GrowableArray of entries, the license table bytes, or the ResponseSource.
	 */
	var payload: Any? = null
	/**
	 * Per role: the status code, the first index of the keyed window, the total element count of
	 * all appended entries, or the license row count.
	 */
	var size: Int = 0
	/**
	 * Per role: the status message, the RoomSchemaHelper, the window's key array, the entry last
	 * returned by findSegment, or the object parseLicenseKey casts to oQ to reach its
	 * Ed25519Verify.
	 */
	var helper: Any? = null

	constructor(protocol: Protocol, code: Int, message: String?) {
		kind = 6
		this.payload = protocol
		this.size = code
		this.helper = message
	}

	/**
	 * onUpgrade needs payload to still hold the configuration. After onOpen clears it, onUpgrade
	 * can only end in the migration-required IllegalStateException.
	 */
	constructor(configuration: DatabaseConfiguration, delegate: RoomSchemaHelper) {
		kind = 4
		this.kind = 4
		this.size = 13
		this.payload = configuration
		this.helper = delegate
	}

	/**
	 * Keys every index of nearestRange clipped to intervalContent.a's last index. Example: 10
	 * elements and a range of 5..20 give an end of 9, a rangeSize of 5 and size 5. helper then
	 * holds the keys for indexes 5..9 at positions 0..4. A range starting past the end, such as
	 * 12..15, gets the empty map and a zero-length array.
	 */
	constructor(nearestRange: IntRange, intervalContent: LazyLayoutIntervalContent) {
		kind = 3
		val segmentArray = intervalContent.a
		val targetSegmentIndex = nearestRange.first
		if (targetSegmentIndex < 0) {
			throw IllegalStateException("negative nearestRange.first")
		}
		val last = segmentArray.size - 1
		// With no elements, last is -1, so any range takes the empty branch below.
		val targetSegmentEndIndex = minOf(nearestRange.last, last)

		if (targetSegmentEndIndex < targetSegmentIndex) {
			payload = EmptyKeyIndexMap.map
			helper = arrayOfNulls<Any>(0)
			size = 0
			return
		}

		val rangeSize = (targetSegmentEndIndex - targetSegmentIndex) + 1
		helper = arrayOfNulls<Any>(rangeSize)
		// Storing the window start lets index i be addressed as helper[i - size], and lets callers
		// map positions back to indexes.
		size = targetSegmentIndex

		val intObjectMap = MutableObjectIntMap(rangeSize)
		segmentArray.checkIndex(targetSegmentIndex)
		segmentArray.checkIndex(targetSegmentEndIndex)
		if (targetSegmentEndIndex < targetSegmentIndex) {
			throw IllegalArgumentException("toIndex ($targetSegmentEndIndex) should be not smaller than fromIndex ($targetSegmentIndex)")
		}

		val segmentList = segmentArray.payload as GrowableArray
		// The walk starts at the entry that HX.q returns for the window's first index, then steps
		// through entries in list order.
		var segmentIndex = HX.q(targetSegmentIndex, segmentList)

		var currentSegmentStart = (segmentList.d[segmentIndex] as IntervalListEntry).a
		// Entries are contiguous because appendSegment starts each one at the previous total.
		// Adding each entry's length b therefore gives the next entry's start, and the loop ends
		// once that start passes the window end.
		while (currentSegmentStart <= targetSegmentEndIndex) {
			val segment = segmentList.d[segmentIndex] as IntervalListEntry
			val keyFactory = segment.c.a as ps?
			val windowStart = segment.a
			// An entry covers a..a+b-1, and that span is clipped to the window. Example: an entry
			// with a=4 and b=3 against a window of 5..9 yields indexes 5..6.
			var start = maxOf(targetSegmentIndex, windowStart)
			val windowEnd = segment.b + windowStart - 1
			val end = minOf(targetSegmentEndIndex, windowEnd)

			while (start <= end) {
				// keyFactory's k receives the offset inside the entry (start - windowStart), not
				// the global index.
				var key: Any? = if (keyFactory == null) null else (keyFactory as gm).k(start - windowStart)
				// DefaultLazyKey(start) is the fallback when there is no factory or it returns null.
				if (key == null) {
					key = DefaultLazyKey(start)
				}

				// Both the map, which g reads back, and the helper array receive the same key for
				// the global index start.
				intObjectMap.f(start, key)
				(helper as Array<Any?>)[start - size] = key

				// Leaving at start == end means start is never incremented past the clipped end.
				if (start == end) {
					break
				}
				start++
			}

			currentSegmentStart += segment.b
			segmentIndex++
		}

		payload = intObjectMap
	}

	constructor(kind: Int, marker: Byte) {
		this.kind = kind
		when (kind) {
			// Kind 5 leaves payload null. Other kinds start with a GrowableArray over 16 empty slots.
			5 -> {}
			else -> {
				this.payload = GrowableArray(arrayOfNulls<IntervalListEntry>(16))
			}
		}
	}

	/**
	 * Validates the table layout before any lookup can read it. The header is four magic bytes, a
	 * 4-byte big-endian row count and one byte this code does not check. Every
	 * IllegalArgumentException carries the offending size or value.
	 */
	constructor(table: ByteArray) {
		kind = 1
		this.payload = table
		if (table.size < 9) {
			throw IllegalArgumentException(
				"license table truncated: ${table.size} bytes, need at least 9 for the header"
			)
		}
		// The first four bytes, decoded with the charset C9.b, must equal 64KP.
		val magic = String(table, 0, 4, C9.b)
		if (magic != "64KP") {
			throw IllegalArgumentException(
				"license table has bad magic: '$magic' (expected '64KP')"
			)
		}
		// Each byte is masked with 0xFF so that negative Java bytes add no sign bits. Example:
		// bytes 00 00 01 02 give 258 rows.
		val rowCount = ((table[4].toLong() and 0xFFL) shl 24) or
			((table[5].toLong() and 0xFFL) shl 16) or
			((table[6].toLong() and 0xFFL) shl 8) or
			(table[7].toLong() and 0xFFL)
		// Capping below 2^31 keeps toInt non-negative for size and for the row arithmetic in
		// parseLicenseKey.
		if (rowCount < 0L || rowCount >= 2147483648L) {
			throw IllegalArgumentException(
				"license table row count out of range: $rowCount"
			)
		}
		this.size = rowCount.toInt()
		// The length must match exactly. Example: 2 rows need 9 + 2*81 = 171 bytes, and any
		// trailing or missing byte is rejected.
		val expectedBytes = 9L + rowCount * 81L
		if (table.size.toLong() != expectedBytes) {
			throw IllegalArgumentException(
				"license table size mismatch: file is ${table.size} bytes but the header's row count (${this.size}) " +
					"implies $expectedBytes bytes"
			)
		}
		// parseLicenseKey later reads this value as an Ed25519Verify through oQ.
		this.helper = HX.G(LazyValueFactory(2))
	}

	constructor(source: ResponseSource) {
		kind = 0
		this.payload = source
	}

	/**
	 * Appends an entry starting at the running total and grows the total. Example: counts 3 then 5
	 * give entries (0,3) and (3,5) with size 8. A count of zero adds nothing, so no entry is
	 * empty. A negative count throws IllegalArgumentException.
	 */
	fun appendSegment(elementCount: Int, content: LazyLayoutInterval) {
		if (elementCount < 0) {
			throw IllegalArgumentException("size should be >=0, but was $elementCount")
		}
		if (elementCount != 0) {
			val segment = IntervalListEntry(size, elementCount, content)
			size += elementCount
			(payload as GrowableArray).b(segment)
		}
	}

	/**
	 * Valid indexes are 0 until size; any other value throws IndexOutOfBoundsException.
	 */
	fun checkIndex(offset: Int) {
		if (offset < 0 || offset >= size) {
			throw IndexOutOfBoundsException("Index $offset, size $size")
		}
	}

	/**
	 * The cached entry is reused while a <= id < a+b. Example: a cached (3,5) covers 3..7, so id 7
	 * is a cache hit, while id 8 goes through HX.q and replaces the cache.
	 */
	fun findSegment(segmentId: Int): IntervalListEntry {
		checkIndex(segmentId)
		var segment: IntervalListEntry? = helper as IntervalListEntry?
		if (segment != null && segmentId < segment.b + segment.a && segment.a <= segmentId) {
			return segment
		}

		val segmentList = payload as GrowableArray
		val segmentIndex = HX.q(segmentId, segmentList)
		segment = segmentList.d[segmentIndex] as IntervalListEntry
		helper = segment
		return segment
	}

	/**
	 * Does nothing at configure time; foreign keys are switched on in onOpen instead.
	 */
	fun onConfigure(db: SupportSQLiteDatabase) {
	}

	/** The key's index in the key-index map (kind 3); -1 when absent. */
	fun indexOf(key: Any?): Int = g(key)

	/**
	 * Only meaningful for kind 3. A negative slot from the map's c(key) counts as absent, and
	 * otherwise the stored index is read from the map's c array at that slot.
	 */
	override fun g(key: Any?): Int {
		val intObjectMap: MutableObjectIntMap = payload as MutableObjectIntMap
		val intValue = intObjectMap.c(key)
		return if (intValue >= 0) intObjectMap.c[intValue] else -1
	}

	/**
	 * A count of zero objects other than android_metadata marks a fresh file. If the count is not
	 * zero, or the cursor is empty, the file is treated as pre-packaged, and its schema must pass
	 * validateSchema after createAllTables. Both paths then write the identity hash that onOpen
	 * checks.
	 */
	fun onCreate(db: SupportSQLiteDatabase) {
		val needsToCreateTables = db.query("SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'").use { cursor ->
			cursor.moveToFirst() && cursor.getInt(0) == 0
		}

		val roomOpenHelper: RoomSchemaHelper = helper as RoomSchemaHelper
		RoomSchemaHelper.createAllTables(db)

		if (!needsToCreateTables) {
			val expected = RoomSchemaHelper.validateSchema(db)
			if (!expected.isValid) {
				throw IllegalStateException("Pre-packaged database has an invalid schema: ${expected.expectedFoundMsg}")
			}
		}
		val masterTable = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
		db.execSQL(masterTable)

		// INSERT OR REPLACE on id 42 keeps a single hash row, the one onOpen reads with id = 42.
		val masterHash = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5612ca764dcfcdd4f12e5b7064d67046')"
		db.execSQL(masterHash)

		val callbacks = (roomOpenHelper.database as KartingDatabase_Impl).callbacks ?: return
		if (callbacks.isEmpty()) {
			return
		}

		// Any registered callback fails here with a ClassCastException.
		callbacks.iterator().next()
		throw ClassCastException()
	}

	fun onOpen(db: SupportSQLiteDatabase) {
		// A missing room_master_table is treated like a pre-packaged file: the schema is validated
		// and then stamped with the hash.
		val needsToBeMigrated = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name='room_master_table'").use { cursor ->
			!cursor.moveToFirst() || cursor.getInt(0) == 0
		}
		if (!needsToBeMigrated) {
			val identityHash = db.query(SimpleSQLiteQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")).use { query ->
				if (query.moveToFirst()) query.getString(0) else null
			}
			// Either of two stored hashes is accepted. If the table exists but has no row 42,
			// identityHash is null and the open fails.
			if ("5612ca764dcfcdd4f12e5b7064d67046" != identityHash && "2997a3cfcbfd33cd97bbd4d61b30bcb3" != identityHash) {
				throw IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. You can simply fix this by increasing the version number. Expected identity hash: 5612ca764dcfcdd4f12e5b7064d67046, found: $identityHash")
			}
		} else {
			val expected = RoomSchemaHelper.validateSchema(db)
			if (!expected.isValid) {
				throw IllegalStateException("Pre-packaged database has an invalid schema: ${expected.expectedFoundMsg}")
			}
			db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
			db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5612ca764dcfcdd4f12e5b7064d67046')")
		}
		val roomOpenHelper: RoomSchemaHelper = helper as RoomSchemaHelper
		(roomOpenHelper.database as KartingDatabase_Impl).connection = db
		// SQLite keeps foreign_keys per connection, so it is set on every open. The ON DELETE
		// CASCADE clauses created by the migrations depend on it.
		db.execSQL("PRAGMA foreign_keys = ON")
		val invalidationTracker = (roomOpenHelper.database as KartingDatabase_Impl).tracker
		val lock = invalidationTracker.trackerLock
		// The initialized flag, checked under trackerLock, lets the setup run once per tracker. A
		// second CREATE TEMP TABLE without IF NOT EXISTS would fail on the same connection, so
		// repeat calls only log.
		synchronized(lock) {
			if (invalidationTracker.initialized) {
				Log.e("ROOM", "Invalidation tracker is initialized twice :/.")
			} else {
				db.execSQL("PRAGMA temp_store = MEMORY;")
				db.execSQL("PRAGMA recursive_triggers='ON';")
				db.execSQL("CREATE TEMP TABLE room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)")
				invalidationTracker.syncTriggers(db)
				invalidationTracker.cleanupStatement = db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1")
				invalidationTracker.initialized = true
			}
		}
		val callbacks = (roomOpenHelper.database as KartingDatabase_Impl).callbacks
		if (callbacks != null) {
			val iterator = callbacks.iterator()
			if (iterator.hasNext()) {
				// Any registered callback fails here with a ClassCastException.
				iterator.next()
				throw ClassCastException()
			}
		}
		// Dropping the configuration here means a later onUpgrade on this instance finds no
		// container and throws.
		payload = null
	}

	/**
	 * Builds a migration path from oldVersion to newVersion one hop at a time. Example: with edges
	 * 1→{2,3} and 3→{4}, an upgrade from 1 to 4 takes 3 first (largest within 2..4) and then 4. A
	 * hop with no candidate leaves migrations null, which sends control to the destructive or
	 * throwing branch. Equal versions give an empty path, so only triggers, validation and the
	 * hash are handled.
	 */
	fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
		val container = payload as DatabaseConfiguration?
		val roomSchemaHelper: RoomSchemaHelper = helper as RoomSchemaHelper
		var migrations: Iterable<*>? = null
		if (container != null) {
			val migrationContainer = container.migrationContainer
			if (oldVersion != newVersion) {
				val upgrade = newVersion > oldVersion
				val path = ArrayList<Any?>()
				var start = oldVersion
				var complete = true
				while (if (upgrade) start < newVersion else start > newVersion) {
					val targetNodes = migrationContainer.getMigrations().get(start) as TreeMap<Int, Any?>?
					var found = false
					if (targetNodes != null) {
						// Upgrades take the largest reachable step first, downgrades the smallest.
						val keySet: Set<Int> = if (upgrade) targetNodes.descendingKeySet() else targetNodes.keys
						for (targetVersion in keySet) {
							val shouldAddToPath = if (upgrade) {
								targetVersion in (start + 1)..newVersion
							} else {
								// A downgrade target must be at least newVersion and below the
								// current version.
								targetVersion in newVersion until start
							}
							if (shouldAddToPath) {
								path.add(targetNodes.get(targetVersion)!!)
								start = targetVersion
								found = true
								break
							}
						}
					}
					if (!found) {
						complete = false
						break
					}
				}
				if (complete) {
					migrations = path
				}
			} else {
				migrations = emptyList<Nothing>()
			}
		}
		if (migrations != null) {
			// Trigger names are gathered and the cursor is closed before any DROP runs, so the
			// schema is not changed while it is being read.
			val triggerNames = buildList<String> {
				db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
					while (cursor.moveToNext()) {
						add(cursor.getString(0))
					}
				}
			}

			for (triggerName in triggerNames) {
				// Only triggers for which HP.P with room_fts_content_sync_ returns true are
				// dropped.
				if (HP.P(triggerName, "room_fts_content_sync_", false)) {
					db.execSQL("DROP TRIGGER IF EXISTS $triggerName")
				}
			}
			// Steps run in path order. Any migrationId outside 0..10 runs the kartNumber ALTER in
			// the else branch.
			for (migration in migrations) {
				when ((migration as KartingMigration).migrationId) {
					0 -> db.execSQL("ALTER TABLE `lap` ADD COLUMN `endMonotonicNs` INTEGER DEFAULT NULL")
					1 -> db.execSQL("ALTER TABLE `session` ADD COLUMN `appVersion` TEXT DEFAULT NULL")
					2 -> db.execSQL("ALTER TABLE `session` ADD COLUMN `finalized` INTEGER NOT NULL DEFAULT 1")
					3 -> {
						db.execSQL("ALTER TABLE `session` ADD COLUMN `measuredTempC` REAL DEFAULT NULL")
						db.execSQL("ALTER TABLE `session` ADD COLUMN `weatherTempC` REAL DEFAULT NULL")
						db.execSQL("ALTER TABLE `session` ADD COLUMN `pressureHpa` REAL DEFAULT NULL")
						db.execSQL("ALTER TABLE `session` ADD COLUMN `rainMm` REAL DEFAULT NULL")
						db.execSQL("ALTER TABLE `session` ADD COLUMN `cloudCoverPct` INTEGER DEFAULT NULL")
						db.execSQL("ALTER TABLE `session` ADD COLUMN `gpsAvgSignalDbHz` REAL DEFAULT NULL")
						db.execSQL("ALTER TABLE `session` ADD COLUMN `gpsAvgSatCount` REAL DEFAULT NULL")
						db.execSQL("CREATE TABLE IF NOT EXISTS `track_shape_point` (\n    `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `trackId` TEXT NOT NULL,\n    `orderIndex` INTEGER NOT NULL,\n    `lat` REAL NOT NULL,\n    `lon` REAL NOT NULL,\n    FOREIGN KEY(`trackId`) REFERENCES `track`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE\n)")
						db.execSQL("CREATE INDEX IF NOT EXISTS `index_track_shape_point_trackId` ON `track_shape_point` (`trackId`)")
					}
					4 -> {
						db.execSQL("CREATE TABLE IF NOT EXISTS `gyro_sample` (\n    `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `sessionId` TEXT NOT NULL,\n    `ts` INTEGER NOT NULL,\n    `monotonicNs` INTEGER NOT NULL,\n    `xRadPerSec` REAL NOT NULL,\n    `yRadPerSec` REAL NOT NULL,\n    `zRadPerSec` REAL NOT NULL,\n    FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE\n)")
						db.execSQL("CREATE INDEX IF NOT EXISTS `index_gyro_sample_sessionId` ON `gyro_sample` (`sessionId`)")
						db.execSQL("CREATE INDEX IF NOT EXISTS `index_gyro_sample_sessionId_ts` ON `gyro_sample` (`sessionId`, `ts`)")
					}
					5 -> {
						db.execSQL("ALTER TABLE `session` ADD COLUMN `driverName` TEXT DEFAULT NULL")
						db.execSQL("ALTER TABLE `session` ADD COLUMN `teamName` TEXT DEFAULT NULL")
					}
					6 -> {
						db.execSQL("ALTER TABLE `session` ADD COLUMN `apexSessionName` TEXT DEFAULT NULL")
						db.execSQL("CREATE TABLE IF NOT EXISTS `apex_leaderboard_row` (\n    `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `sessionId` TEXT NOT NULL,\n    `position` INTEGER,\n    `kartNumber` TEXT NOT NULL,\n    `driverName` TEXT NOT NULL,\n    `lastLapMs` INTEGER,\n    `bestLapMs` INTEGER,\n    `gapMs` INTEGER,\n    `lapCount` INTEGER,\n    FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE\n)")
						db.execSQL("CREATE INDEX IF NOT EXISTS `index_apex_leaderboard_row_sessionId` ON `apex_leaderboard_row` (`sessionId`)")
					}
					7 -> {
						db.execSQL("CREATE TABLE IF NOT EXISTS `session_event` (\n    `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `sessionId` TEXT NOT NULL,\n    `monotonicNs` INTEGER NOT NULL,\n    `type` TEXT NOT NULL,\n    `detail` TEXT NOT NULL,\n    FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE\n)")
						db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_event_sessionId` ON `session_event` (`sessionId`)")
					}
					8 -> {
						// The lap table is rebuilt by creating lap_new, copying, dropping and
						// renaming. SELECT * copies by position, so the old lap table must have
						// these 14 columns in this order. The index is created again because
						// dropping lap removed its indexes.
						db.execSQL("CREATE TABLE IF NOT EXISTS `lap_new` (\n    `id` TEXT NOT NULL,\n    `sessionId` TEXT NOT NULL,\n    `lapNumber` INTEGER NOT NULL,\n    `totalTimeMs` INTEGER NOT NULL,\n    `sector1Ms` INTEGER,\n    `sector2Ms` INTEGER,\n    `sector3Ms` INTEGER,\n    `sector1Kind` TEXT NOT NULL,\n    `sector2Kind` TEXT NOT NULL,\n    `sector3Kind` TEXT NOT NULL,\n    `lapKind` TEXT NOT NULL,\n    `maxSpeedKmh` REAL,\n    `avgSpeedKmh` REAL,\n    `completedAt` INTEGER NOT NULL,\n    PRIMARY KEY(`id`),\n    FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE\n)")
						db.execSQL("INSERT INTO `lap_new` SELECT * FROM `lap`")
						db.execSQL("DROP TABLE `lap`")
						db.execSQL("ALTER TABLE `lap_new` RENAME TO `lap`")
						db.execSQL("CREATE INDEX IF NOT EXISTS `index_lap_sessionId` ON `lap` (`sessionId`)")
					}
					9 -> {
						db.execSQL("ALTER TABLE `gps_fix` ADD COLUMN `satsUsed` INTEGER DEFAULT NULL")
						db.execSQL("ALTER TABLE `gps_fix` ADD COLUMN `avgSignalDbHz` REAL DEFAULT NULL")
						db.execSQL("ALTER TABLE `lap` ADD COLUMN `isInLap` INTEGER NOT NULL DEFAULT 0")
						db.execSQL("CREATE TABLE IF NOT EXISTS `phone_status_sample` (\n    `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `sessionId` TEXT NOT NULL,\n    `ts` INTEGER NOT NULL,\n    `monotonicNs` INTEGER NOT NULL,\n    `batteryPct` REAL,\n    `batteryTempC` REAL,\n    `ambientTempC` REAL,\n    `charging` INTEGER NOT NULL,\n    FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE\n)")
						db.execSQL("CREATE INDEX IF NOT EXISTS `index_phone_status_sample_sessionId` ON `phone_status_sample` (`sessionId`)")
					}
					10 -> {
						db.execSQL("ALTER TABLE `lap` ADD COLUMN `isOutLap` INTEGER NOT NULL DEFAULT 0")
					}
					else -> {
						db.execSQL("ALTER TABLE `session` ADD COLUMN `kartNumber` TEXT DEFAULT NULL")
					}
				}
			}
			// The schema is checked once after all steps, and the hash is rewritten only if that
			// check passes.
			val expected = RoomSchemaHelper.validateSchema(db)
			if (!expected.isValid) {
				throw IllegalStateException("Migration didn't properly handle: ${expected.expectedFoundMsg}")
			}

			val masterTable = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
			db.execSQL(masterTable)

			val masterHash = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5612ca764dcfcdd4f12e5b7064d67046')"
			db.execSQL(masterHash)
			return
		} else {
			// Tables are dropped and recreated when container.requireMigration is false, or when oldVersion is in
			// container.migrationNotRequiredVersions. In every other case the exception below is thrown.
			if (container != null) {
				val migrationRequired = if (container.requireMigration) {
					val set = container.migrationNotRequiredVersions
					set == null || !set.contains(oldVersion)
				} else {
					false
				}
				if (!migrationRequired) {
					// The ten tables are dropped and then rebuilt empty by createAllTables, so all
					// stored data is lost.
					db.execSQL("DROP TABLE IF EXISTS `track`")
					db.execSQL("DROP TABLE IF EXISTS `track_line`")
					db.execSQL("DROP TABLE IF EXISTS `track_shape_point`")
					db.execSQL("DROP TABLE IF EXISTS `session`")
					db.execSQL("DROP TABLE IF EXISTS `lap`")
					db.execSQL("DROP TABLE IF EXISTS `gps_fix`")
					db.execSQL("DROP TABLE IF EXISTS `gyro_sample`")
					db.execSQL("DROP TABLE IF EXISTS `apex_leaderboard_row`")
					db.execSQL("DROP TABLE IF EXISTS `session_event`")
					db.execSQL("DROP TABLE IF EXISTS `phone_status_sample`")
					val callbacks = (roomSchemaHelper.database as KartingDatabase_Impl).callbacks
					if (callbacks == null || callbacks.isEmpty()) {
						RoomSchemaHelper.createAllTables(db)
						return
					}
					// Any registered callback fails here with a ClassCastException.
					callbacks.iterator().next()
					throw ClassCastException()
				}
			}
			// Reached when no configuration is held, as after onOpen, or when the version rule
			// requires a migration.
			throw IllegalStateException("A migration from $oldVersion to $newVersion was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.")
		}
	}

	/**
	 * Results are checked in order: LicenseMalformed, LicenseBadChecksum, LicenseNotFound,
	 * LicenseBadSignature, and finally LicenseInfo. The key must be 19 characters after
	 * normalizing and pass HP.P with 64KP. Characters 4..17 go to wB.v, and character 18 is the
	 * check character.
	 */
	fun parseLicenseKey(rawKeyInput: String): LicenseResult {
		val key = normalizeKey(rawKeyInput)

		if (key.length != 19 || !HP.P(key, "64KP", false)) {
			return LicenseMalformed
		}

		val s = key.substring(4, 18)
		val checkChar = key[18]

		val v = try {
			wB.v(s)
		} catch (e: IllegalArgumentException) {
			return LicenseMalformed
		}
		if (v < 0L) {
			return LicenseMalformed
		}

		// The 37-character alphabet is indexed by v mod 37. Example: v = 40 gives index 3, the
		// character '3'.
		val expectedChecksum = "0123456789ABCDEFGHJKMNPQRSTVWXYZ*~\$=U"[Math.floorMod(v, 37L).toInt()]
		if (expectedChecksum != checkChar) {
			return LicenseBadChecksum
		}

		// Rows of 81 bytes follow the 9-byte header: a 9-byte serial, 8 data bytes and a 64-byte signature.
		val table = payload as ByteArray
		// Binary search over rows read as big-endian values and compared with v. It only finds a
		// row if the table is sorted ascending by that value.
		var high = size - 1
		var foundOffset: Int? = null
		var loopIndex = 0

		while (loopIndex <= high) {
			// ushr 1 halves the sum as an unsigned number, so a large low + high cannot give a
			// negative middle.
			val mid = (loopIndex + high) ushr 1
			// Example: row 2 starts at byte 2*81 + 9 = 171.
			val midOffset = mid * 81 + 9

			var decodedIpv6 = 0L
			for (byteOffset in 0 until 9) {
				decodedIpv6 = decodedIpv6 shl 8 or (table[midOffset + byteOffset].toLong() and 0xFFL)
			}

			if (decodedIpv6 == v) {
				foundOffset = midOffset
				break
			}

			if (decodedIpv6 < v) {
				loopIndex = mid + 1
			} else {
				high = mid - 1
			}
		}

		val offset = foundOffset
		if (offset != null) {
			// j6.e0 receives offset..offset+17 for signedData and offset+17..offset+81 for
			// signature, matching the row layout.
			val signedData = j6.e0(offset, offset + 17, table)
			val signature = j6.e0(offset + 17, offset + 81, table)

			// Ed25519Verify.verify throws GeneralSecurityException when the signature does not
			// match, and that is turned into LicenseBadSignature.
			val e = try {
				((helper as oQ).value as Ed25519Verify).verify(signature, signedData)
				null
			} catch (e: GeneralSecurityException) {
				e
			}

			if (e != null) {
				return LicenseBadSignature
			}

			val data = j6.e0(9, 17, signedData)
			// featureFlags is data bytes 0 and 1 in big-endian order, and trailingByte is byte 2.
			// Example: bytes 01 02 05 give 258 and 5.
			val featureFlags = (((data[0].toLong() and 0xFFL) shl 8) or (data[1].toLong() and 0xFFL)).toInt()
			val trailingByte = (data[2].toLong() and 0xFFL).toInt()

			return LicenseInfo(featureFlags, trailingByte, v)
		}
		return LicenseNotFound
	}

	override fun toString(): String {
		// Only kind 6 prints a status line; any protocol other than HTTP_1_0 is shown as HTTP/1.1.
		// Example: HTTP_1_1, 404, "Not Found" prints "HTTP/1.1 404 Not Found".
		return when (kind) {
			6 -> {
				val sb = StringBuilder()
				if (payload == Protocol.HTTP_1_0) {
					sb.append("HTTP/1.0")
				} else {
					sb.append("HTTP/1.1")
				}
				sb.append(' ').append(size).append(' ').append(helper as String?).toString()
			}

			else -> super.toString()
		}
	}

	companion object {
		/**
		 * Skips :memory: in any letter case, and skips names that are empty or made only of
		 * characters <= ' '. Deletion failures are logged, not thrown.
		 */
		fun deleteDatabaseFile(fileName: String) {
			if (fileName.equals(":memory:", ignoreCase = true)) {
				return
			}
			var endIndex = fileName.length - 1
			var startFound = false
			var startIndex = 0
			// Trims from the front and then from the back. Example: for "  " the start index
			// reaches 2, past the end index of 1, so the trimmed text is empty.
			while (startIndex <= endIndex) {
				val isBlank = fileName[if (!startFound) startIndex else endIndex] <= ' '
				if (!startFound) {
					if (isBlank) startIndex++ else startFound = true
				} else {
					if (!isBlank) break
					endIndex--
				}
			}
			if (fileName.subSequence(startIndex, endIndex + 1).toString().isEmpty()) {
				return
			}
			Log.w("SupportSQLite", "deleting the database file: $fileName")
			try {
				// The untrimmed name is deleted; trimming only decides whether to delete at all.
				SQLiteDatabase.deleteDatabase(File(fileName))
			} catch (e: Exception) {
				Log.w("SupportSQLite", "delete failed: ", e)
			}
		}

		/**
		 * Removes '-' and any character for which pf.y is true, then uppercases. Locale.ROOT keeps
		 * the case mapping the same whatever the device locale, so the result compares correctly
		 * with the uppercase checksum alphabet.
		 */
		fun normalizeKey(raw: String): String {
			val builder = StringBuilder(raw.length)
			for (i in 0 until raw.length) {
				val c = raw[i]
				if (c != '-' && !pf.y(c)) {
					builder.append(c)
				}
			}
			return builder.toString().uppercase(Locale.ROOT)
		}

	}
}
