package com.ralvefen.karting.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.TestDatabase
import java.time.Duration

/** The start job through MainActivity, with real touches on the window. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
	private lateinit var decor: View

	private fun root(v: View): ViewRootForTest? {
		if (v is ViewRootForTest) return v
		if (v is ViewGroup) for (i in 0 until v.childCount) root(v.getChildAt(i))?.let { return it }
		return null
	}

	private fun nodes(): List<SemanticsNode> {
		fun flatten(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { flatten(it) }
		return flatten(root(decor)!!.semanticsOwner.rootSemanticsNode)
	}

	private fun texts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

	/** Runs the main looper (and lets DataStore/Room threads answer) until text shows, for up to 30 s. */
	private fun await(text: String) {
		val end = System.currentTimeMillis() + 30_000
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
			if (text in texts()) return
			Thread.sleep(20)
		}
		throw AssertionError("'$text' not shown; screen: ${texts()}")
	}

	private fun tap(text: String) {
		await(text)
		val c = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.boundsInWindow.center
		val t = SystemClock.uptimeMillis()
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c.x, c.y, 0))
	}

	@Test
	fun firstRunChoosesLanguageThenSetupThenTrackListOpensTrack() {
		TestDatabase.fresh()
		decor = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
		await("English")
		assertTrue("Nederlands" in texts())
		tap("English")
		tap("CONTINUE")
		await("KARTBAAN OLDENZAAL")
		await("MSKARTCENTER KERPEN OUTDOOR")
		assertFalse("the test track shows with dev tools off", "TEST LOOP" in texts())
		tap("OK")
		await("SELECT TRACK")
		tap("KARTBAAN OLDENZAAL")
		await("START SESSION  \u25b8")
		assertTrue("ALL-TIME BEST" in texts())
	}
}
