package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

// The HUD's lap info row is laid out for a landscape tablet.
@Config(qualifiers = "w1280dp-h800dp-land")
@RunWith(RobolectricTestRunner::class)
class HudTimingScreenTest {
	private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

	private fun root(v: View): ViewRootForTest? =
		v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

	private fun flatten(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { flatten(it) }

	private fun texts(view: View) = flatten(root(view)!!.semanticsOwner.unmergedRootSemanticsNode)
		.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to n } }

	private fun touch(view: View, node: SemanticsNode, holdMs: Long) {
		val c = node.boundsInWindow.center
		val t = SystemClock.uptimeMillis()
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
		idle(holdMs)
		view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, c.x, c.y, 0))
		idle()
	}

	@Test
	fun showsTheLapCyclesScreensOnTapAndEndsOnHold() {
		// A finished lap of 1:02.345, then lap 2 in progress, 0.35 s ahead of the reference.
		HudStateStore.setActive(true, "test_loop", "internal", LocationQuality.GOOD)
		HudStateStore.updateTrack(62_345L, LapKind.SESSION_BEST, 62_345L, null, null)
		HudStateStore.updateSession(2, true, 12_300L, -350L, "VS S.BEST", 80_000L, (0..2).map { SectorState(it, SectorStatus.PENDING) }, 100L)
		var ended = 0
		val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
		activity.setContent { TimingUi.showTimingScreen("test_loop", ClickHandler { ended++ }, null, currentComposer, 0) }
		idle()
		val view = activity.window.decorView
		val shown = texts(view).map { it.first }
		assertTrue(shown.toString(), "2" in shown && "1:02.345" in shown && "-0.35" in shown && "VS S.BEST" in shown)

		// A tap moves from the delta screen to the timing screen.
		touch(view, texts(view).first { it.first == "-0.35" }.second, 50)
		assertTrue("S.BEST" in texts(view).map { it.first })

		// Holding END sends STOP to the recording service and leaves the screen.
		touch(view, texts(view).first { it.first == "END" }.second, 1_800)
		assertEquals(1, ended)
		assertEquals(TimingViewModel.ACTION_STOP, shadowOf(activity.application).nextStartedService?.action)
	}
}
