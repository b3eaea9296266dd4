package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The settings screen of one track in an activity (by default the track screen with SETTINGS
 * tapped), driven through its semantics and real touches.
 * One screen test per test class: Compose's main-thread dispatcher does not carry over to a second
 * test in the same JVM.
 */
class SettingsScreenDriver(trackId: String, fromTrackScreen: Boolean = true) {
	val vm = TrackViewModel(RuntimeEnvironment.getApplication(), trackId)
	val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
	private val view: View = activity.window.decorView

	init {
		activity.setContent { if (fromTrackScreen) TrackDetailScreen(trackId, { null }, { null }, vm) else SettingsScreen(vm) }
		idle()
		if (fromTrackScreen) tap("SETTINGS")
	}

	fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

	fun waitFor(done: () -> Boolean) {
		repeat(300) { if (done()) { idle(); return }; idle(); Thread.sleep(10) }
		throw AssertionError("timed out")
	}

	private fun root(v: View): ViewRootForTest? =
		v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

	private fun flatten(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { flatten(it) }

	// Robolectric draws no frames, and Compose lays out new nodes on the draw pass: lay out before reading.
	@OptIn(ExperimentalComposeUiApi::class)
	fun nodes() = root(view)!!.run { measureAndLayoutForTest(); flatten(semanticsOwner.unmergedRootSemanticsNode) }

	fun texts() = nodes()
		.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to n } }

	/** Taps the first control labelled [label] at or below the text [row]. */
	fun tap(row: String, label: String = row) {
		idle()
		val all = texts()
		val y = all.first { it.first == row }.second.boundsInWindow.top
		val c = all.filter { it.first == label && it.second.boundsInWindow.top >= y }.minBy { it.second.boundsInWindow.top }.second.boundsInWindow.center
		val t = SystemClock.uptimeMillis()
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
		idle(50)
		view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, c.x, c.y, 0))
		idle()
	}
}
