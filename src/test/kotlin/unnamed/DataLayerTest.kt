/*
 * Exercises the Room database: the schema of a fresh install, the migration of a hand-built
 * version-12 file, and repository round trips for gates, shape points, laps, summaries and
 * unfinished sessions. The migration test writes its old file at the database path before
 * TestDatabase.fresh(), which then opens it.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
	@Test
	fun freshInstallOpensWithTheVersion13Schema() {
		val db = TestDatabase.fresh().openHelper.writableDatabase
		assertEquals(13, db.version)
		val tables = db.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
			buildSet { while (c.moveToNext()) add(c.getString(0)) }
		}
		// Every table named in RoomSchemaHelper.TABLES must exist, along with the table where Room
		// keeps its identity hash.
		assertTrue(tables.containsAll(RoomSchemaHelper.TABLES.toList() + "room_master_table"))
		db.query("SELECT identity_hash FROM room_master_table WHERE id = 42").use { c ->
			assertTrue(c.moveToFirst())
			assertEquals("5612ca764dcfcdd4f12e5b7064d67046", c.getString(0))
		}
	}

	@Test
	fun version12DatabaseIsMigratedAndValidated() {
		val app = RuntimeEnvironment.getApplication()
		val file = app.getDatabasePath("karting.db").apply { parentFile!!.mkdirs() }
		SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
			val schema = RoomSchemaHelper::class.java.getDeclaredField("SCHEMA").apply { isAccessible = true }
			@Suppress("UNCHECKED_CAST")
			for (sql in schema.get(null) as List<String>) old.execSQL(sql.replace(", `kartNumber` TEXT, `appVersion`", ", `appVersion`"))
			old.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
			// This is the hash recorded for the old schema. With version 12 set below, opening the
			// file runs the migration to 13 and then validates it.
			old.execSQL("INSERT INTO room_master_table VALUES(42, '2997a3cfcbfd33cd97bbd4d61b30bcb3')")
			// A track row whose ninth value, 61000, is read back after the migration as bestLapMs,
			// which shows that rows survive the upgrade.
			old.execSQL("INSERT INTO track VALUES('t', 'T', 'L', 'NL', 'Outdoor', 500, 0, 0, 61000, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL)")
			old.version = 12
		}
		val db = TestDatabase.fresh()
		val sdb = db.openHelper.writableDatabase
		assertEquals(13, sdb.version)
		runBlocking { assertEquals(61000L, db.trackDao().getSession("t")!!.bestLapMs) }
		// Selecting kartNumber throws if the migration did not add the column, so closing the
		// cursor is enough of a check.
		sdb.query("SELECT kartNumber FROM session").close()
	}

	@Test
	fun trackGatesShapeAndSessionWithLapsComeBack() = runBlocking {
		val db = TestDatabase.fresh()
		val tracks = TestDatabase.trackRepository(db)
		val sessions = TestDatabase.sessionRepository(db)
		tracks.syncTracks()
		assertEquals(TrackCatalog.tracks.map { it.name }.toSet(), TrackCatalog.tracks.map { db.trackDao().getSession(it.id)!!.name }.toSet())

		val gates = arrayListOf(
			LineSegmentInput(0, 52.0, 6.0, 52.0, 6.001, 90.0),
			LineSegmentInput(1, 52.001, 6.0, 52.001, 6.001, 180.0),
			LineSegmentInput(2, 52.002, 6.0, 52.002, 6.001, null),
		)
		tracks.insertTrackLines("oldenzaal", gates, "gpx")
		val lines = tracks.observeTrackLines("oldenzaal").first()
		assertEquals(listOf(0, 1, 2), lines.map { it.sectorIndex })
		assertEquals(52.001, lines[1].gate1Lat, 0.0)
		assertEquals(listOf(90.0, 180.0, null), lines.map { it.orientation })
		// The asserted midpoint matches gate 0's ends: (52.0+52.0)/2 = 52.0 and (6.0+6.001)/2 =
		// 6.0005.
		val mid = tracks.findSectorMidpoint("oldenzaal")!!
		assertEquals(52.0, mid.first, 1e-9)
		assertEquals(6.0005, mid.second, 1e-9)

		tracks.insertShapePoints("oldenzaal", arrayListOf(LabeledValue(1.0, 2.0), LabeledValue(3.0, 4.0)))
		// A second insert for the same track replaces the earlier points, so only 5.0, 7.0 and 9.0
		// come back.
		tracks.insertShapePoints("oldenzaal", arrayListOf(LabeledValue(5.0, 6.0), LabeledValue(7.0, 8.0), LabeledValue(9.0, 10.0)))
		assertEquals(listOf(5.0, 7.0, 9.0), tracks.getTrackShapePoints("oldenzaal").map { it.lat })

		db.sessionDao().insert(TestDatabase.session("s1", "oldenzaal"))
		val laps = listOf(
			TestDatabase.lap("s1", 1, 90_000, outLap = true),
			TestDatabase.lap("s1", 2, 61_000),
			TestDatabase.lap("s1", 3, 60_001),
			TestDatabase.lap("s1", 4, 80_000, inLap = true),
		)
		db.lapDao().insertAll(laps)
		assertEquals(laps, db.lapDao().getLapsForSession("s1"))
		assertEquals(laps[2], db.lapDao().getAllTimeBestLap("oldenzaal"))

		val summary = sessions.getSessionSummaries("oldenzaal").single()
		assertEquals(TestDatabase.session("s1", "oldenzaal"), summary.session)
		assertEquals(60_001L, summary.bestLapMs)
		// Only laps 2 and 3 count: (61_000 + 60_001) / 2 = 60_500 in whole milliseconds, with the
		// out-lap and in-lap left out.
		assertEquals(60_500L, summary.avgLapMs)
	}

	@Test
	fun unfinishedSessionsAreRecoveredOrDropped() = runBlocking {
		val db = TestDatabase.fresh()
		TestDatabase.trackRepository(db).syncTracks()
		val sessions = TestDatabase.sessionRepository(db)
		db.sessionDao().insert(TestDatabase.session("kept", "oldenzaal", finalized = false))
		db.sessionDao().insert(TestDatabase.session("empty", "oldenzaal", finalized = false))
		// The kept session gets 130 fixes and the empty one gets 5. The last fix's 5_130 becomes
		// the kept session's end time.
		db.gpsFixDao().insertAll((1..130).map { GpsFixEntity("kept", it * 100L, 5_000L + it, 52.0, 6.0, null, 10f, 0f, 3f, "gps") })
		db.gpsFixDao().insertAll((1..5).map { GpsFixEntity("empty", it * 100L, 5_000L + it, 52.0, 6.0, null, 10f, 0f, 3f, "gps") })

		assertEquals(1, sessions.recoverUnfinishedSessions())
		// The session with only 5 fixes is deleted along with its fixes.
		assertNull(db.sessionDao().getById("empty"))
		assertEquals(0, db.gpsFixDao().getFixCount("empty"))
		val kept = db.sessionDao().getById("kept")!!
		assertEquals(5_130L, kept.endedAt)
		assertTrue(kept.finalized)
		// A second pass finds nothing, since the kept session is now finalized.
		assertEquals(0, sessions.recoverUnfinishedSessions())
	}
}
