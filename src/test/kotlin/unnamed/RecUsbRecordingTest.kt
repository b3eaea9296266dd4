/*
 * Drives a recording end to end from an external USB GNSS receiver. A shadowed USB device is
 * registered, and bytes written to a pipe reach the serial driver as NMEA lines while
 * LapRecordingService records against the RecTrack gates. Before each fix's lines are written, the
 * shadowed clock is moved to that fix's trace time, and the next fix waits until the HUD shows
 * this one. Closing the pipe ends the source, and the stored fixes, laps and events are then
 * checked.
 */
package unnamed

import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import android.os.SystemClock
import com.hoho.android.usbserial.driver.UsbSerialProber
import com.ralvefen.karting.location.LapRecordingService
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class RecUsbRecordingTest {
	/**
	 * Polls cond for up to 20 s of wall time, running due main-looper tasks between checks, and
	 * fails with what in the message.
	 */
	private fun waitFor(what: String, cond: () -> Boolean) {
		val end = System.currentTimeMillis() + 20_000
		while (!cond()) {
			check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
			shadowOf(Looper.getMainLooper()).idle()
			Thread.sleep(2)
		}
	}

	/**
	 * Frames an NMEA sentence whose checksum is the XOR of every character of body as two
	 * upper-case hex digits, so body "A" gives "$A*41\r\n".
	 */
	private fun nmea(body: String) = "$" + body + "*" + "%02X".format(body.fold(0) { x, c -> x xor c.code }) + "\r\n"

	/**
	 * Writes degrees as NMEA degrees and minutes, with the whole degrees zero-padded to width:
	 * 52.00045 with width 2 gives 5200.027000. Locale.US keeps the decimal point a dot.
	 */
	private fun minutes(deg: Double, width: Int) = "%0${width}d%09.6f".format(Locale.US, deg.toInt(), (deg - deg.toInt()) * 60)

	@Test
	fun withUseExternalGpsSetARecordingTakesItsFixesFromTheReceiversLines() = runBlocking {
		val app = RuntimeEnvironment.getApplication()
		val db = TestDatabase.fresh()
		val tracks = TestDatabase.trackRepository(db)
		tracks.syncTracks()
		tracks.insertTrackLines("oldenzaal", ArrayList(RecTrack.gates.map { LineSegmentInput(it.sectorIndex, it.aLat, it.aLon, it.bLat, it.bLon, it.headingDeg) }), "gpx")
		// Weather requests go to a local address instead of the network.
		WeatherReading.baseUrl = "http://127.0.0.1:9"
		SettingsRepository(app).edit { it.d(Closeables.locationSourceModeKey, "external_usb") }
		val device = UsbDevice.Builder("/dev/bus/usb/001/002", 0x1546, 0x01a8, 0, 0, 0, "u-blox", "GNSS 10Hz", "1",
			emptyArray(), "1", false, false, false, false, false).build(IUsbSerialReader.Default())
		// Registers the device with permission already granted.
		shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(device, true)
		val receiver = PipedOutputStream()
		// What the test writes to receiver is what the prober's device yields; a write blocks only
		// once 64 KiB are unread.
		UsbSerialProber.deviceOutput = PipedInputStream(receiver, 1 shl 16)
		UsbGpsManager.connect(app)

		val service = Robolectric.buildService(LapRecordingService::class.java).create().get()
		service.onStartCommand(Intent("com.ralvefen.karting.action.START").putExtra("trackId", "oldenzaal"), 0, 1)
		// No line is written until the recording collects from the USB buffer.
		waitFor("the USB source") { UsbGpsManager.dataBuffer.subscriptionCount.value > 0 }
		assertEquals("external_usb", HudStateStore.readonlyState.value.locationSourceName)
		// One lap of 10 s sides; each fix is a GGA and an RMC line, received at its time on the trace.
		val fixes = RecTrack.trace(10, hz = 5)
		val start = SystemClock.elapsedRealtimeNanos()
		for (f in fixes) {
			// Moves the shadowed clock so it reads start plus the fix's trace time: 100 ms for the
			// first fix, then 200 ms a step at 5 Hz.
			ShadowSystemClock.advanceBy(Duration.ofNanos(start + f.ns - SystemClock.elapsedRealtimeNanos()))
			val ms = f.ns / 1_000_000
			// Time of day at hour 12 with hundredths: the fix at 49.9 s gives 120049.90.
			val time = "12%02d%02d.%02d".format(ms / 60_000, ms / 1000 % 60, ms % 1000 / 10)
			val lat = minutes(f.lat, 2)
			val lon = minutes(f.lon, 3)
			receiver.write((nmea("GPGGA,$time,$lat,N,$lon,E,1,09,0.8,31.5,M,46.9,M,,") + nmea("GPRMC,$time,A,$lat,N,$lon,E,019.4,090.0,161226,,")).toByteArray())
			receiver.flush() // wakes the reader at once
			// The 1e-7° tolerance covers rounding to six decimals of a minute, about 1.7e-8°. A
			// null position counts as 0 and never matches.
			waitFor("fix ${f.ns}") { HudStateStore.readonlyState.value.let { Math.abs((it.liveLat ?: 0.0) - f.lat) < 1e-7 && Math.abs((it.liveLon ?: 0.0) - f.lon) < 1e-7 } }
		}
		// Unplugged: the source ends, and with it the recording.
		receiver.close()
		val sessions = TestDatabase.sessionRepository(db)
		// single() requires exactly one session to have been written.
		waitFor("the closed session") { runBlocking { sessions.getSessionSummaries("oldenzaal").isNotEmpty() } }
		val id = sessions.getSessionSummaries("oldenzaal").single().session.id

		val stored = db.gpsFixDao().getAllForSession(id)
		// The trace gives 5 sides × 10 s × 5 Hz = 250 fixes, so each GGA and RMC pair must become
		// one stored fix.
		assertEquals(fixes.size, stored.size)
		val fix = stored.first()
		// Altitude and satellites come from GGA, and bearing comes from RMC's course.
		assertEquals(listOf(31.5, 9, 90f, "external_usb"), listOf(fix.altitude, fix.satsUsed, fix.bearing, fix.provider))
		// RMC speed is in knots: 19.4 × 0.514444444 ≈ 9.980 m/s.
		val expected = listOf(fixes[0].lat, fixes[0].lon, 19.4 * 0.514444444)
		listOf(fix.lat, fix.lon, fix.speed!!.toDouble()).forEachIndexed { i, v -> assertEquals(expected[i], v, 1e-5) }
		// The first fix is at 0.1 s, start/finish is crossed mid-side at 5.0 s and 45.0 s, and the
		// last fix is at 49.9 s, giving 4.9 s, 40 s and 4.9 s.
		assertEquals(listOf(4900L, 40_000L, 4900L), db.lapDao().getLapsForSession(id).sortedBy { it.lapNumber }.map { it.totalTimeMs })
		// Each event row is read as "type: detail".
		val events = db.openHelper.readableDatabase.query("SELECT type, detail FROM session_event WHERE sessionId = ?", arrayOf(id)).use { c ->
			generateSequence { if (c.moveToNext()) c.getString(0) + ": " + c.getString(1) else null }.toList()
		}
		assertEquals(listOf("GPS_SOURCE_DISCONNECTED: External GPS receiver disconnected"), events)
	}
}
