/*
 * Gives two tracks the same bests, a 60 s lap with three 20 s sectors, then taps RESET in the
 * ALL-TIME BESTS row of oldenzaal's settings. It checks that oldenzaal's lap and sector bests are
 * cleared while oldenzaal_fastest keeps its own.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(qualifiers = "w480dp-h4000dp")
@RunWith(RobolectricTestRunner::class)
class SettingsResetTest {
	@Test
	fun resetClearsTheBestsOfThisTrackOnly() {
		val tracks = TestDatabase.trackRepository(TestDatabase.fresh())
		runBlocking {
			tracks.syncTracks()
			for (id in listOf("oldenzaal", "oldenzaal_fastest")) tracks.saveSectorTimes(id, 60_000L, listOf(20_000L, 20_000L, 20_000L))
		}
		val screen = SettingsScreenDriver("oldenzaal")
		screen.tap("ALL-TIME BESTS", "RESET")
		// Waits on the best lap clearing; the cleared sector is checked after.
		screen.waitFor { runBlocking { tracks.getTrack("oldenzaal")!!.bestLapMs } == null }
		val other = runBlocking { tracks.getTrack("oldenzaal_fastest")!! }
		assertEquals(60_000L, other.bestLapMs)
		assertEquals(20_000L, other.bestLapSector0Ms)
		assertEquals(null, runBlocking { tracks.getTrack("oldenzaal")!!.bestLapSector2Ms })
	}
}
