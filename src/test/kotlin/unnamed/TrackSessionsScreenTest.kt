/*
 * Shows the track detail screen in a landscape-tablet activity and reads it through Compose
 * semantics. screen() fills a fresh database with two sessions, builds the view model and sets the
 * content. The tests then poll texts() through waitForText, which advances the main looper 100 ms
 * at a time until the text appears. They press a node by dispatching a down and an up touch at its
 * centre. The conditions test sets only the weather details composable for one session, with
 * nothing stored.
 */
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
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The track screen (detail route) on a landscape tablet: the session history, the locked PRO face, a session's conditions card. */
@Config(qualifiers = "w1280dp-h800dp-land")
@RunWith(RobolectricTestRunner::class)
class TrackSessionsScreenTest {
	private val app = RuntimeEnvironment.getApplication()

	private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

	private fun root(v: View): ViewRootForTest? =
		v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

	private fun flatten(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { flatten(it) }

	/**
	 * No layout pass is forced before reading, so the tree is as the last idle left it.
	 */
	private fun nodes(view: View) = flatten(root(view)!!.semanticsOwner.unmergedRootSemanticsNode)

	private fun texts(view: View) = nodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to n } }

	private fun waitForText(view: View, text: String): SemanticsNode {
		// Up to 300 rounds of a 100 ms looper advance plus a 10 ms sleep; on a timeout the message
		// lists every text on screen.
		repeat(300) { texts(view).firstOrNull { it.first == text }?.let { return it.second }; idle(); Thread.sleep(10) }
		throw AssertionError("no \"$text\" in ${texts(view).map { it.first }}")
	}

	private fun tap(view: View, node: SemanticsNode) {
		val c = node.boundsInWindow.center
		val t = SystemClock.uptimeMillis()
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
		// The up event is stamped 50 ms after the down, with no idling between them; the single
		// idle afterwards lets the click's effects run.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c.x, c.y, 0))
		idle()
	}

	/** The track screen of "oldenzaal" over two stored sessions (one with an out-lap); its view model. */
	private fun screen(): Pair<View, TrackViewModel> {
		val db = TestDatabase.fresh()
		runBlocking {
			db.sessionDao().insert(TestDatabase.session("s1", "oldenzaal"))
			db.lapDao().insertAll(listOf(TestDatabase.lap("s1", 1, 90_000L, outLap = true), TestDatabase.lap("s1", 2, 61_000L), TestDatabase.lap("s1", 3, 60_000L)))
			// s2 starts at 5_000 against s1's 1_000. Its laps give a best of 1:02.000 and an
			// average of (62.0 + 64.5) / 2 = 63.25 s, shown as 1:03.250.
			db.sessionDao().insert(TestDatabase.session("s2", "oldenzaal").copy(startedAt = 5_000L))
			db.lapDao().insertAll(listOf(TestDatabase.lap("s2", 1, 62_000L), TestDatabase.lap("s2", 2, 64_500L)))
		}
		val vm = TrackViewModel(app, "oldenzaal")
		val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
		activity.setContent { TrackDetailScreen("oldenzaal", {}, {}, vm) }
		idle()
		return activity.window.decorView to vm
	}

	@Test
	fun twoSessionsAreListedWithTheirBestAndAverage() {
		val (view, _) = screen()
		// s1: the out-lap (1:30.000) counts for neither; best 1:00.000, average of 61.0 and 60.0 s.
		for (shown in listOf("1:00.000", "1:00.500", "1:02.000", "1:03.250")) waitForText(view, shown)
		val all = texts(view).map { it.first }
		// Exactly two BEST labels, and the out-lap's 1:30.000 must not appear anywhere.
		assertEquals(all.toString(), 2, all.count { it == "BEST" })
		assertFalse(all.toString(), "1:30.000" in all)
	}

	@Test
	fun lockedCardShowsProAndOpensTheLicenceDialogWhichRefusesABadKey() {
		val (view, vm) = screen()
		waitForText(view, "1:00.000")
		// Locked: the best-laps export card and both session cards show PRO.
		val pro = texts(view).filter { it.first == "PRO" }
		// Three PRO labels, as listed above; the last one in tree order is the one tapped.
		assertEquals(3, pro.size)
		waitForText(view, "UNLOCK TO EXPORT")
		tap(view, pro.last().second)
		waitForText(view, "Enter your Early Access key to unlock this feature.")
		assertTrue(vm.licenseDialogOpen.value)
		val field = nodes(view).first { SemanticsActions.SetText in it.config }
		// The key is typed through the field's SetText action; 64KP-1234 is the same short key the
		// licence test expects activate to call malformed.
		field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("64KP-1234"))
		idle()
		tap(view, waitForText(view, "ACTIVATE"))
		waitForText(view, "That is not an Early Access key.")
		// The refused key leaves the unlock holder false, and the dialog stays open until CLOSE is
		// tapped.
		assertFalse(vm.unlockHolder.value)
		// Still locked: no lap rows opened under the card.
		assertFalse(texts(view).any { it.first == "L2" })
		tap(view, waitForText(view, "CLOSE"))
		assertFalse(vm.licenseDialogOpen.value)
	}

	@Test
	fun conditionsCardShowsTheStoredConditionsOnly() {
		// These readings exercise rounding: 17.6 shows as 18°C, 15.2 as 15°C and 1012.7 as 1013
		// HPA, while rain keeps one decimal as 0.4MM.
		val session = TestDatabase.session("s1", "oldenzaal").copy(
			measuredTempC = 17.6, weatherTempC = 15.2, pressureHpa = 1012.7, rainMm = 0.4, cloudCoverPct = 47, driverName = "SAM",
		)
		val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
		activity.setContent { SessionComposablesKt.WeatherDetails(session, currentComposer, 0) }
		idle()
		val shown = texts(activity.window.decorView).map { it.first }
		// An exact list in order, so any extra text on the card fails the test.
		assertEquals(listOf("DRIVER", "SAM", "TEMP", "18\u00b0C", "WX TEMP", "15\u00b0C", "PRESSURE", "1013 HPA", "RAIN", "0.4MM", "CLOUD", "47%"), shown)
	}
}
