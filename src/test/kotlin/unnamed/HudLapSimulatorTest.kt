/*
 * Runs the lap simulator's schedule for the catalogue track on the main dispatcher and reads the
 * laps it publishes to HudStateStore. The main looper is driven by hand, first until capture
 * starts and then in 100 ms steps, with the last lap sampled after each step.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HudLapSimulatorTest {
	@Test
	fun theRunPutsTheLapsItSchedulesIntoTheHudStoreInOrder() {
		val app = RuntimeEnvironment.getApplication()
		val tracks = TestDatabase.trackRepository(TestDatabase.fresh())
		runBlocking { tracks.syncTracks() }
		// The launched load runs only when the paused main looper is idled, as the loop below
		// does.
		val run = GlobalScope.launch(Dispatchers.Main) { LapSimulator.loadSchedule(tracks, SettingsRepository(app), "oldenzaal") }
		val looper = shadowOf(Looper.getMainLooper())
		val deadline = System.currentTimeMillis() + 180_000
		// Waits at most 180 s of real time for capturing, idling the looper so the load can make
		// progress.
		while (!HudStateStore.state.value.capturing && System.currentTimeMillis() < deadline) {
			looper.idle()
			Thread.sleep(10)
		}
		assertTrue(HudStateStore.state.value.capturing)
		// The simulator ticks every 100 ms of (Robolectric's) clock; three laps take under 60 s.
		val laps = mutableListOf<Pair<Long, LapKind?>>()
		// 600 steps of 100 ms is 60 s of looper clock.
		repeat(600) {
			looper.idleFor(Duration.ofMillis(100))
			val state = HudStateStore.state.value
			// A lap is added only when its time differs from the last one added, so a lap seen on
			// many ticks counts once.
			state.lastLapMs?.let { if (laps.lastOrNull()?.first != it) laps += it to state.lastLapKind }
		}
		run.cancel()
		assertEquals(LapSimulator.GAP_PATTERN.take(3).map { 20_000L + it }, laps.map { it.first })
		// The third lap (18.3 s) beats the session best of the first (20 s); none beats the catalogue's.
		assertEquals(listOf(LapKind.PLAIN, LapKind.PLAIN, LapKind.SESSION_BEST), laps.map { it.second })
	}
}
