package unnamed

import android.os.SystemClock
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(qualifiers = "w1280dp-h800dp-land")
@RunWith(RobolectricTestRunner::class)
class HudApexBannerTest {
	/** Changes the Apex state as the feed's pollers do; only connected, the running session, the leaderboard and the match time. */
	private fun feed(connected: Boolean, session: String, board: List<LeaderboardEntry>, matchedAt: Long?) {
		val keep = 0xFFFF and (0x1 or 0x4 or 0x20 or 0x8000).inv()
		ApexSessionState.update(ApexSessionState.state.value.generation) {
			RaceState.copy(it, connected, null, session, null, null, board, emptyList<Any>(), emptyList<Any>(), null, null, emptyList<Any>(), null, matchedAt, keep)
		}
	}

	@Test
	fun theHudBannerFollowsTheApexSession() {
		HudStateStore.setActive(true, "test_loop", "internal", LocationQuality.GOOD)
		ApexSessionState.setSession("12", "5")
		val hud = HudScreenProbe(ClickHandler { Unit })
		assertTrue(hud.texts().toString(), "APEX TIMING: NOT CONNECTED" in hud.texts())

		// Connected while session 4 runs: ours (5) is next.
		feed(true, "Sessie 4", emptyList(), null)
		hud.idle()
		assertTrue(hud.texts().toString(), "WAITING FOR YOUR SESSION TO START" in hud.texts())

		// Another session entirely: not found.
		feed(true, "Sessie 9", emptyList(), null)
		hud.idle()
		assertTrue(hud.texts().toString(), "APEX TIMING: SESSION NOT FOUND" in hud.texts())

		// Our session with our kart on the board, matched just now.
		feed(true, "Sessie 5", listOf(LeaderboardEntry(1, "12", "YOU", 60_500L, 60_500L, null, 3)), SystemClock.elapsedRealtimeNanos())
		hud.idle()
		assertTrue(hud.texts().toString(), "APEX TIMING CONNECTED" in hud.texts())
	}
}
