/*
 * Builds a MoTeC bundle directly with MotecExporter and checks three things: the zip's entries,
 * the .ld channel list read from its little-endian binary header, and the lap markers in the .ldx.
 * A session with a single fix must give no result and leave no zip. session() seeds three 20 s
 * laps and the requested number of 1 Hz fixes.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class ExportsMotecTest {
	private val app: Application = RuntimeEnvironment.getApplication()
	private val db = TestDatabase.fresh()

	/** A session of an out-lap and two flying laps of 20 s at 1 Hz fixes, 10 m/s; the fixes as the view model hands them on. */
	private fun session(fixCount: Int) = runBlocking {
		TestDatabase.trackRepository(db).syncTracks()
		val track = db.trackDao().getSession(TrackCatalog.tracks.first().id)!!
		val start = 1_700_000_000_000L
		db.sessionDao().insert(SessionEntity("session-one", track.id, start, start + 60_000, "gps", kartNumber = "7", driverName = "Max"))
		// The laps end at start + 20, 40 and 60 s. The final flag, true for lap 1 only, marks it
		// as the out-lap.
		db.lapDao().insertAll((1..3).map { n ->
			Lap("lap$n", "session-one", n, 20_000, null, null, null, "plain", "plain", "plain", "plain", null, null, start + n * 20_000L, false, n == 1)
		})
		db.gpsFixDao().insertAll((0 until fixCount).map { t ->
			GpsFixEntity("session-one", t * 1_000_000_000L, start + t * 1000L, 52.3 + t * 1e-4, 6.9, 40.0, 10f, 0f, 3f, "gps", 9, 30.0)
		})
		val summary = TestDatabase.sessionRepository(db).getSessionSummaries(track.id).single()
		Triple(track, summary, toFixPoints(db.gpsFixDao().getForSession("session-one")))
	}

	private fun export(fixCount: Int): ExportResult? {
		val (track, summary, fixes) = session(fixCount)
		val exporter = MotecExporter(app, track, summary, fixes, emptyList(), emptyList(), TrackViewModel(app, track.id), null)
		// MotecExporter is invoked as a suspend function with a receiver scope, here runBlocking's
		// own.
		return runBlocking { (exporter as suspend CoroutineScope.() -> ExportResult?)(this) }
	}

	@Test
	fun motecBundleHoldsTheLdWithTheSessionsSamplesAndLapMarkers() {
		val zip = ZipFile(export(fixCount = 61)!!.file)
		// The expected entry names end in "session-" right before the extension.
		val base = "trackbox_${TrackCatalog.tracks.first().id}_session-"
		assertEquals(listOf("!Getting Started.pdf", "$base.ld", "$base.ldx", "Trackbox Workspace/Workspace.i2wsp",
			"Trackbox Workspace/Workbooks/trackbox.i2wkb"), zip.entries().toList().map { it.name })
		val ld = ByteBuffer.wrap(zip.getInputStream(zip.getEntry("$base.ld")).readBytes()).order(ByteOrder.LITTLE_ENDIAN)
		// Walk the channel list from the header: name at +32, sample count at +12.
		val channels = generateSequence(ld.getInt(8).takeIf { it != 0 }) { meta -> ld.getInt(meta + 4).takeIf { it != 0 } }
			.associate { meta -> String(ByteArray(32) { ld.get(meta + 32 + it) }).trimEnd('\u0000') to ld.getInt(meta + 12) }
		// The int at offset 86 of the header holds the channel count, which must equal the number
		// of channels walked.
		assertEquals(ld.getInt(86), channels.size)
		// 1 Hz fixes over 60 s: 61 samples, one per fix.
		assertEquals(61, channels["Ground Speed"])
		assertTrue(channels.keys.containsAll(listOf("GPS Latitude", "Lap Marker", "Lap Distance", "G Force Long")))
		val ldx = zip.getInputStream(zip.getEntry("$base.ldx")).readBytes().decodeToString()
		// For these three laps the .ldx holds exactly two Marker elements.
		assertEquals(2, Regex("<Marker ").findAll(ldx).count())
	}

	@Test
	fun sessionWithFewerThanTwoFixesMakesNoMotecFile() {
		// One fix is fewer than the two the export needs, so the result is null.
		assertNull(export(fixCount = 1))
		// No file ending in _motec.zip is left in the exports folder either.
		assertTrue(File(app.getExternalFilesDir(null), "exports").listFiles().orEmpty().none { it.name.endsWith("_motec.zip") })
	}
}
