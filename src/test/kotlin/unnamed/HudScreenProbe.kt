package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The timing screen (or other content) in an activity, read through its semantics and touched with real MotionEvents. */
class HudScreenProbe(content: @Composable () -> Unit) {
	constructor(onEnd: ClickHandler) : this({ TimingUi.showTimingScreen("test_loop", onEnd, null, currentComposer, 0) })

	val activity: ComponentActivity
	private val view: View get() = activity.window.decorView

	init {
		// Frames every 16 ms of the looper's clock: a running animation (END's hold fill) doesn't move the clock on.
		ShadowChoreographer.setPaused(true)
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
		activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
		activity.setContent(content = content)
		idle()
	}

	// In frame steps: idleFor moves the clock first, so one long step would run a single frame.
	fun idle(ms: Long = 100) = (0 until ms step 16).forEach { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(16, ms - it))) }

	private fun root(v: View): ViewRootForTest? =
		v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

	private fun flatten(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { flatten(it) }

	// Robolectric draws no frames, and Compose lays out new nodes on the draw pass: lay out before reading.
	@OptIn(ExperimentalComposeUiApi::class)
	fun nodes() = root(view)!!.run { measureAndLayoutForTest(); flatten(semanticsOwner.unmergedRootSemanticsNode) }
		.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to n } }

	fun texts() = nodes().map { it.first }

	fun center(text: String) = nodes().first { it.first == text }.second.boundsInWindow.center

	/** Presses the node showing [text] for [holdMs] of the clock. */
	fun touch(text: String, holdMs: Long) = touch(center(text), holdMs)

	fun touch(c: Offset, holdMs: Long) {
		val t = SystemClock.uptimeMillis()
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
		idle(holdMs)
		view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, c.x, c.y, 0))
		idle()
	}
}
