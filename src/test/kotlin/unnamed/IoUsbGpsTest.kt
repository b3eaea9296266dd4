/*
 * Plugs a simulated GNSS receiver into the USB shadow, with its serial bytes fed through a pipe
 * the test writes to. The first test walks the start screens to settings, connects, and grants
 * permission. The second calls connect and grant directly, then streams NMEA lines into a
 * UsbGnssSource. Closing the pipe plays the unplug, which ends the reader, drops the manager's
 * status and completes the location flow.
 */
package unnamed

import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import com.hoho.android.usbserial.driver.UsbSerialProber
import com.ralvefen.karting.ui.StartWindow
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Tall enough that every settings row is inside the window.
@Config(qualifiers = "w480dp-h4000dp")
@RunWith(RobolectricTestRunner::class)
class IoUsbGpsTest {
	/**
	 * Each line ends in CRLF. The GGA and the first RMC share time 123519.00 and merge into one
	 * fix, since the fix carries the altitude and satellite count of one and the speed and bearing
	 * of the other. The third line's fields differ from the second's but repeat its checksum, so
	 * it is the corrupt line the test expects dropped.
	 */
	private val lines = """
		${'$'}GPGGA,123519.00,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*69
		${'$'}GPRMC,123519.00,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W*44
		${'$'}GPRMC,123520.00,A,4807.900,N,01131.000,E,022.4,084.4,230394,003.1,W*44
	""".trimIndent().replace("\n", "\r\n") + "\r\n"

	/**
	 * Shared by both tests; each test attaches its own pipe.
	 */
	private val app = RuntimeEnvironment.getApplication()
	private val receiver = PipedOutputStream()

	/** A GNSS receiver plugged in, its bytes what the test writes to receiver. */
	private fun attach() {
		// The product name "GNSS 10Hz" is the name the manager's state reports and the name
		// UsbGnssSource is built with.
		val device = UsbDevice.Builder("/dev/bus/usb/001/002", 0x1546, 0x01a8, 0, 0, 0, "u-blox", "GNSS 10Hz", "1",
			emptyArray(), "1", false, false, false, false, false).build(IUsbSerialReader.Default())
		shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(device, false)
		// The prober's port reads from this pipe. Its 4 096-byte buffer holds all three lines, so
		// the single write below fits in the buffer.
		UsbSerialProber.deviceOutput = PipedInputStream(receiver, 4096)
	}

	/** The user allows the request: the system's reply reaches the receiver connect registered. */
	private fun grant() {
		// An explicit broadcast to this package, shaped like the system's permission reply with
		// the grant extra set to true.
		app.sendBroadcast(Intent("com.ralvefen.karting.USB_GPS_PERMISSION").setPackage(app.packageName).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
		// Idling the main looper delivers the broadcast to the receiver that connect registered.
		shadowOf(Looper.getMainLooper()).idle()
	}

	@Test
	fun aReceiverAttachedBeforeTheAppStartsIsOfferedInSettingsAndConnects() {
		attach()
		val w = StartWindow()
		// Taps through the start screens in this order, ending in settings.
		for (text in listOf("English", "CONTINUE", "OK", "KARTBAAN OLDENZAAL", "SETTINGS")) w.tap(text)
		w.await("USB GPS receiver detected. Tap CONNECT to use it")
		w.tap("CONNECT")
		grant()
		w.await("USE EXTERNAL GPS")
		// Unplugged: the reader stops, so no open port is left behind.
		receiver.close()
		// Waits at most 250 × 20 ms = 5 s for the status to reach NOT_ATTACHED.
		repeat(250) { if ((UsbGpsManager.state.value as UsbInfo).status != Ready.NOT_ATTACHED) Thread.sleep(20) }
	}

	@Test
	fun aPermittedReceiversNmeaLinesBecomeFixesAndACorruptLineIsDropped() {
		attach()

		UsbGpsManager.connect(app)
		// Attached but not yet permitted, the device shows as needing permission, under its
		// product name.
		assertEquals(UsbInfo(Ready.ATTACHED_NEEDS_PERMISSION, "GNSS 10Hz"), UsbGpsManager.state.value)
		grant()
		// After the grant broadcast is handled, the state is READY for the same device.
		assertEquals(UsbInfo(Ready.READY, "GNSS 10Hz"), UsbGpsManager.state.value)
		val fixes = CopyOnWriteArrayList<LocationSample>()
		val source = UsbGnssSource("GNSS 10Hz")
		// Unconfined starts collecting on this thread. Later fixes may be added from the reader's
		// thread, so the list is copy-on-write.
		val collecting = CoroutineScope(Dispatchers.Unconfined).launch { source.locations().collect { fixes.add(it) } }
		receiver.write(lines.toByteArray())
		// The stream's end is the receiver unplugged: the reader stops and the status drops.
		receiver.close()
		val deadline = System.currentTimeMillis() + 5000
		// Waits at most 5 s for the collection to finish.
		while (!collecting.isCompleted && System.currentTimeMillis() < deadline) Thread.sleep(20)

		assertEquals(Ready.NOT_ATTACHED, (UsbGpsManager.state.value as UsbInfo).status)
		// The source's fixes end with the receiver, and it says why.
		assertEquals(true, collecting.isCompleted)
		assertEquals("External GPS receiver disconnected", source.statusMessage)
		assertEquals(1, fixes.size)
		val fix = fixes[0]
		// NMEA gives ddmm.mmm, so 4807.038 is 48 + 7.038 / 60 = 48.1173 degrees. Likewise
		// 01131.000 is 11 + 31 / 60 = 11.516667 degrees.
		assertEquals(48.1173, fix.latitude, 1e-4)
		assertEquals(11.516667, fix.longitude, 1e-5)
		// RMC speed is in knots: 22.4 × 0.514444 = 11.52 m/s.
		assertEquals(22.4 * 0.514444444, fix.speed!!.toDouble(), 1e-3)
		assertEquals(84.4, fix.bearing!!.toDouble(), 1e-3)
		assertEquals(545.4, fix.altitude!!, 1e-6)
		assertEquals(8, fix.satellites)
	}
}
