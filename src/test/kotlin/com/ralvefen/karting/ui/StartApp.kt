package com.ralvefen.karting.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * The README's start command, not a test (left out of `mvn test`): runs MainActivity under
 * Robolectric, taps the texts named in -Dstart.taps (comma-separated, in order) as a user would,
 * lets it settle, prints the texts on the screen and writes a PNG of the window to -Dstart.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
class StartApp {
	@Test
	fun start() {
		// frames every 16 ms of the looper's clock, not at once: the track list's pulsing dot never idles
		ShadowChoreographer.setPaused(true)
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
		val decor = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
		fun root(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
		fun flatten(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { flatten(it) }
		fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()
		fun nodes() = flatten(root(decor)!!.semanticsOwner.rootSemanticsNode)
		fun settle(ms: Long) = repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40)); Thread.sleep(10) }
		settle(2000)
		for (text in System.getProperty("start.taps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
			repeat(100) { if (nodes().none { text in texts(it) }) settle(100) }
			val at = nodes().firstOrNull { text in texts(it) }?.boundsInWindow?.center ?: error("'$text' is not on the screen")
			val t = SystemClock.uptimeMillis()
			decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
			settle(100)
			decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, at.x, at.y, 0))
			settle(2000)
		}
		// settled: the texts stay the same for 3 s (at most 30 s)
		var shown = nodes().flatMap { texts(it) }
		for (i in 0 until 10) {
			settle(3000)
			val now = nodes().flatMap { texts(it) }
			if (now == shown) break
			shown = now
		}
		println("screen texts: $shown")
		val png = File(System.getProperty("start.png", "target/start.png"))
		val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
		decor.draw(Canvas(bitmap))
		png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
		println("window ${bitmap.width}x${bitmap.height} -> ${png.absolutePath}")
	}
}
