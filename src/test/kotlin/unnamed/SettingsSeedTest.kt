package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@Config(qualifiers = "w480dp-h4000dp")
@RunWith(RobolectricTestRunner::class)
class SettingsSeedTest {
	@Test
	fun seedWritesOneRecordedSessionToBothOldenzaalTracks() {
		val app = RuntimeEnvironment.getApplication()
		val db = TestDatabase.fresh()
		val tracks = TestDatabase.trackRepository(db)
		runBlocking {
			tracks.syncTracks()
			// The built-in gates and shapes, as the home screen puts them in.
			GateSeeder(0).seedGateTracks(app, tracks)
			SettingsRepository(app).editSettings(SettingToggle(3, true))
		}
		val screen = SettingsScreenDriver("oldenzaal")
		screen.waitFor { screen.texts().any { it.first == "SEED DEMO HISTORY" } }
		screen.tap("SEED DEMO HISTORY", "SEED")
		val sessions = TestDatabase.sessionRepository(db)
		val ids = listOf("oldenzaal", "oldenzaal_fastest")
		screen.waitFor { runBlocking { ids.all { sessions.getSessionSummaries(it).isNotEmpty() } } }
		for (id in ids) {
			val summary = runBlocking { sessions.getSessionSummaries(id) }.single()
			// Five flying laps of the bundled lap, timed at its gates as driven, each with its three sectors.
			val driven = listOf(47_830L, 46_940L, 47_380L, 46_410L, 46_770L)
			assertTrue(summary.laps.toString(), summary.laps.map { it.totalTimeMs }.zip(driven).all { (lap, at) -> Math.abs(lap - at) <= 20 })
			assertTrue(summary.laps.all { it.sector1Ms!! + it.sector2Ms!! + it.sector3Ms!! == it.totalTimeMs })
			// Lap 1 is never an all-time best; laps 2 and 4 each set a new one, which the track keeps.
			assertEquals(listOf("plain", "all_time_best", "plain", "all_time_best", "plain"), summary.laps.map { it.lapKind })
			assertEquals(summary.bestLapMs, runBlocking { tracks.getTrack(id)!!.bestLapMs })
			// The fixes the exports draw from, timed with the laps.
			val fixes = runBlocking { db.gpsFixDao().getForSession(summary.session.id) }
			assertTrue(fixes.size > 1_000 && fixes.last().ts >= summary.laps.last().completedAt)
		}
	}
}
