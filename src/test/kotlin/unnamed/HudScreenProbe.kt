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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The timing screen in an activity, read through its semantics and touched with real MotionEvents. */
class HudScreenProbe(onEnd: ClickHandler) {
	val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
	private val view: View get() = activity.window.decorView

	init {
		activity.setContent { TimingUi.showTimingScreen("test_loop", onEnd, null, currentComposer, 0) }
		idle()
	}

	fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

	private fun root(v: View): ViewRootForTest? =
		v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

	private fun flatten(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { flatten(it) }

	fun nodes() = flatten(root(view)!!.semanticsOwner.unmergedRootSemanticsNode)
		.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to n } }

	fun texts() = nodes().map { it.first }

	/** Presses the node showing [text] for [holdMs] of the clock. */
	fun touch(text: String, holdMs: Long) {
		val c = nodes().first { it.first == text }.second.boundsInWindow.center
		val t = SystemClock.uptimeMillis()
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
		idle(holdMs)
		view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, c.x, c.y, 0))
		idle()
	}
}
