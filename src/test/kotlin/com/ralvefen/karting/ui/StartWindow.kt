package com.ralvefen.karting.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * MainActivity's window for the start tests: its texts, and real touches on them. Frames come
 * every 16 ms of the looper's clock, which runs in fixed 40 ms steps: the track list's pulsing
 * dot never idles, so running "until idle" would never end.
 */
class StartWindow {
	val activity: MainActivity
	private val decor: View

	init {
		ShadowChoreographer.setPaused(true)
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
		activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		decor = activity.window.decorView
	}

	private fun root(v: View): ViewRootForTest? {
		if (v is ViewRootForTest) return v
		if (v is ViewGroup) for (i in 0 until v.childCount) root(v.getChildAt(i))?.let { return it }
		return null
	}

	@OptIn(ExperimentalComposeUiApi::class)
	fun nodes(merged: Boolean = true): List<SemanticsNode> {
		fun flatten(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { flatten(it) }
		val root = root(decor)!!
		root.measureAndLayoutForTest()
		return flatten(if (merged) root.semanticsOwner.rootSemanticsNode else root.semanticsOwner.unmergedRootSemanticsNode)
	}

	fun texts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

	/** Steps the main looper (and lets DataStore/Room threads answer) until text shows, for up to 600 steps. */
	fun await(text: String) {
		repeat(600) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
			if (text in texts()) return
			Thread.sleep(10)
		}
		throw AssertionError("'$text' not shown; screen: ${texts()}")
	}

	/** A finger down and up on text, then 1.6 s for the app to answer (as the start command lets it settle). */
	fun tap(text: String) {
		await(text)
		val c = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.boundsInWindow.center
		val t = SystemClock.uptimeMillis()
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
		repeat(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40)); Thread.sleep(10) }
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, c.x, c.y, 0))
		repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40)); Thread.sleep(10) }
	}
}
