package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
		val hud = HudScreenProbe(ClickHandler { ended++ })
		val shown = hud.texts()
		assertTrue(shown.toString(), "2" in shown && "1:02.345" in shown && "-0.35" in shown && "VS S.BEST" in shown)

		// A tap moves from the delta screen to the timing screen: the last lap with its PR badge.
		hud.touch("-0.35", 50)
		assertTrue(hud.texts().toString(), "S.BEST" in hud.texts() && "PR" in hud.texts())

		// Holding END sends STOP to the recording service and leaves the screen.
		hud.touch("END", 1_800)
		assertEquals(1, ended)
		assertEquals(TimingViewModel.ACTION_STOP, shadowOf(hud.activity.application).nextStartedService?.action)
	}
}
