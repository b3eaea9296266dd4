package com.ralvefen.karting.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.hoho.android.usbserial.driver.UsbSerialProber
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
		val app = RuntimeEnvironment.getApplication()
		// -Dstart.usb=FILE: a USB GNSS receiver plugged in before the start, its bytes read from FILE (e.g. NMEA lines)
		System.getProperty("start.usb")?.let { file ->
			val device = UsbDevice.Builder("/dev/bus/usb/001/002", 0x1546, 0x01a8, 0, 0, 0, "u-blox", "GNSS receiver", "1",
				emptyArray(), "1", false, false, false, false, false).build(IUsbSerialReader.Default())
			shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(device, false)
			UsbSerialProber.deviceOutput = File(file).inputStream()
		}
		val decor = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
		fun root(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
		fun flatten(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { flatten(it) }
		fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()
		// laid out before reading: a node's bounds are otherwise those of the last frame
		@OptIn(ExperimentalComposeUiApi::class)
		fun nodes() = root(decor)!!.run { measureAndLayoutForTest(); flatten(semanticsOwner.rootSemanticsNode) }
		fun settle(ms: Long) = repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40)); Thread.sleep(10) }
		settle(2000)
		for (text in System.getProperty("start.taps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
			if (text == "ALLOW USB") {
				// the user allows the app's USB permission request: Android's reply to it
				app.sendBroadcast(Intent(app.packageName + ".USB_GPS_PERMISSION").setPackage(app.packageName).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
				settle(2000)
				continue
			}
			repeat(100) { if (nodes().none { text in texts(it) }) settle(100) }
			val node = nodes().firstOrNull { text in texts(it) } ?: error("'$text' is not on the screen")
			// below the window: its list is scrolled to bring it up first, as a user would
			if (node.positionInWindow.y + node.size.height > decor.height) {
				generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) }
					?.action?.invoke(0f, node.positionInWindow.y - decor.height / 2)
				settle(500)
			}
			val at = nodes().first { text in texts(it) }.boundsInWindow.center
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
