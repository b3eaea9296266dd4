package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The HUD's lap info row is laid out for a landscape tablet.
@Config(qualifiers = "w1280dp-h800dp-land")
@RunWith(RobolectricTestRunner::class)
class HudTimingScreenTest {
	@Test
	fun showsTheLapCyclesScreensOnTapAndEndsOnHold() {
		// A finished lap of 1:02.345 (an all-time best), then lap 2 in progress, 0.35 s ahead of the reference.
		HudStateStore.setActive(true, "test_loop", "internal", LocationQuality.GOOD)
		HudStateStore.updateTrack(62_345L, LapKind.ALL_TIME_BEST, 62_345L, 62_345L, null)
		HudStateStore.updateSession(2, true, 12_300L, -350L, "VS S.BEST", 80_000L, (0..2).map { SectorState(it, SectorStatus.PENDING) }, 100L)
		var ended = 0
		// Joined as the routes join them: END's onEnd goes back to the track screen, which opens the HUD when a capture starts.
		var onHud by mutableStateOf(true)
		val hud = HudScreenProbe {
			if (onHud) TimingUi.showTimingScreen("test_loop", ClickHandler { ended++; onHud = false }, null, currentComposer, 0)
			else TrackDetailScreen("test_loop", { null }, { onHud = true }, null)
		}
		val shown = hud.texts()
		assertTrue(shown.toString(), "2" in shown && "1:02.345" in shown && "-0.35" in shown && "VS S.BEST" in shown)

		// A tap moves to the next screen: delta -> timing (the last lap with its PR badge) -> g-force -> minimal
		// (the delta alone) -> delta again.
		hud.touch("-0.35", 50)
		assertTrue(hud.texts().toString(), "S.BEST" in hud.texts() && "PR" in hud.texts())
		hud.touch("S.BEST", 50)
		assertTrue(hud.texts().toString(), "LAT G" in hud.texts() && "LON G" in hud.texts())
		hud.touch("LAT G", 50)
		assertTrue(hud.texts().toString(), "-0.35" in hud.texts() && "VS S.BEST" !in hud.texts() && "LAT G" !in hud.texts())
		hud.touch("-0.35", 50)
		assertTrue(hud.texts().toString(), "VS S.BEST" in hud.texts())

		// Three quick taps on END lock the screen (END shows the time glyph): a tap moves nothing; three more unlock.
		val end = hud.center("END")
		repeat(3) { hud.touch(end, 50) }
		assertTrue("END" !in hud.texts())
		hud.touch("-0.35", 50)
		assertTrue(hud.texts().toString(), "VS S.BEST" in hud.texts())
		repeat(3) { hud.touch(end, 50) }
		hud.touch("-0.35", 50)
		assertTrue(hud.texts().toString(), "PR" in hud.texts())

		// Holding END sends STOP to the recording service and leaves the screen.
		hud.touch("END", 1_800)
		assertEquals(1, ended)
		assertEquals(TimingViewModel.ACTION_STOP, shadowOf(hud.activity.application).nextStartedService?.action)
		// The service has not finished its shutdown (still capturing): the track screen stays, the HUD doesn't open again.
		hud.idle(1_000)
		assertTrue(hud.texts().toString(), "START SESSION  \u25b8" in hud.texts() && "END" !in hud.texts())
	}

	@Test
	fun theSpeedShowsInTheStoredUnit() {
		// 100 km/h (HudStateStore's first range value), then MPH chosen while the screen shows: 62 mph.
		HudStateStore.setActive(true, "test_loop", "internal", LocationQuality.GOOD)
		HudStateStore.updateRange(100.0, 52.3, 6.9, 9)
		val hud = HudScreenProbe(ClickHandler { Unit })
		assertTrue(hud.texts().toString(), hud.texts().let { it[it.indexOf("KM/H") + 1] == "100" })
		runBlocking { SettingsRepository(RuntimeEnvironment.getApplication()).edit { it.d(Closeables.speedUnitKey, SpeedUnit.MPH.name) } }
		repeat(50) { if ("MPH" !in hud.texts()) hud.idle() }
		assertTrue(hud.texts().toString(), hud.texts().let { it[it.indexOf("MPH") + 1] == "62" })
	}
}
