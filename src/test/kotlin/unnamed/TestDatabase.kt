/*
 * Gives each test a newly opened app database by dropping the shared instance, and builds the
 * repositories and the session and lap rows the tests put into it.
 */
package unnamed

import org.robolectric.RuntimeEnvironment
import com.ralvefen.karting.db.KartingDatabase

/** The app's database on a fresh install; each test gets its own. */
object TestDatabase {
	fun fresh(): KartingDatabase {
		// Reads the private static instance field by reflection; closing the old database and
		// setting the field to null makes getInstance open a new one.
		val field = KartingDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
		(field.get(null) as KartingDatabase?)?.close()
		field.set(null, null)
		return KartingDatabase.getInstance(RuntimeEnvironment.getApplication())
	}

	fun sessionRepository(db: KartingDatabase) = SessionRepository(
		db, db.sessionDao(), db.lapDao(), db.gpsFixDao(), db.gyroSampleDao(), db.apexLeaderboardRowDao(), db.sessionEventDao(),
	)

	fun trackRepository(db: KartingDatabase) = TrackRepository(db.trackDao(), db.trackLineDao(), db.trackShapePointDao())

	/**
	 * The third sector takes the remainder, so the three always add up to the total: 61_000 gives
	 * 20_333, 20_333 and 20_334.
	 */
	fun lap(sessionId: String, number: Int, totalMs: Long, outLap: Boolean = false, inLap: Boolean = false) = Lap(
		"$sessionId-$number", sessionId, number, totalMs, totalMs / 3, totalMs / 3, totalMs - 2 * (totalMs / 3),
		"plain", "plain", "plain", "plain", null, null, 1_000L * number, inLap, outLap,
	)

	fun session(id: String, trackId: String, finalized: Boolean = true) =
		SessionEntity(id, trackId, 1_000L, 2_000L, "gps", finalized = finalized)
}
