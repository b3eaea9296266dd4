/*
 * Imports a GPX lap through the TRACK GATES row of the settings screen. A made-up circular lap is
 * written as a GPX file and returned as the file picker's result. A split beyond the lap must be
 * refused, and CANCEL must store nothing. A confirmed import must then store three gates across
 * the driving direction and the lap's outline in driving order.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Instant
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

@Config(qualifiers = "w480dp-h4000dp")
@RunWith(RobolectricTestRunner::class)
class SettingsGpxImportTest {
	private val app = RuntimeEnvironment.getApplication()
	/**
	 * Radius of the made-up lap in metres.
	 */
	private val r = 100.0
	/**
	 * Metres per degree of latitude on a 6371 km sphere, about 111195; a degree of longitude is
	 * this times cos 52.3°.
	 */
	private val mPerDeg = 6371000.0 * Math.PI / 180

	/** The point of the made-up lap at angle a (degrees): a circle of 100 m, driven anticlockwise from its east end. */
	private fun at(a: Double) = Math.toRadians(a).let { Pair(52.3 + r * sin(it) / mPerDeg, 6.9 + r * cos(it) / (mPerDeg * cos(Math.toRadians(52.3)))) }

	/**
	 * Writes 73 points at 5° steps from 0° to 360°, one second apart, so the last point closes the
	 * lap on the first. The 72 chords add up to about 628.1 m, shown as 628m.
	 */
	private fun gpx(): Uri {
		val points = (0..72).joinToString("") { i ->
			val (lat, lon) = at(i * 5.0)
			"<trkpt lat=\"$lat\" lon=\"$lon\"><time>${Instant.ofEpochSecond(1_700_000_000L + i)}</time></trkpt>"
		}
		val file = File(app.filesDir, "lap.gpx")
		file.writeText("<?xml version=\"1.0\"?><gpx version=\"1.1\"><trk><trkseg>$points</trkseg></trk></gpx>")
		return Uri.fromFile(file)
	}

	/**
	 * Flat-earth distance in metres, close enough over a few hundred metres.
	 */
	private fun metres(a: Pair<Double, Double>, b: Pair<Double, Double>) =
		Math.hypot((a.first - b.first) * mPerDeg, (a.second - b.second) * mPerDeg * cos(Math.toRadians(52.3)))

	@Test
	fun aGpxLapPickedFromTheTrackGatesRowSetsTheGates() {
		val db = TestDatabase.fresh()
		runBlocking {
			TestDatabase.trackRepository(db).syncTracks()
			SettingsRepository(app).editSettings(SettingToggle(3, true))
		}
		val screen = SettingsScreenDriver("oldenzaal")
		screen.waitFor { screen.texts().any { it.first == "IMPORT GPX" } }
		val lines = { runBlocking { db.trackLineDao().getForTrack("oldenzaal") } }
		// Gate rows before any import, to show that a refused or cancelled dialog stores nothing.
		val before = lines()

		// The picker's answer as Android gives it, then the import dialog with the lap.
		fun pick() {
			screen.tap("TRACK GATES", "IMPORT GPX")
			// The GET_CONTENT request the tap started; its result is then delivered with the
			// file's Uri.
			val request = shadowOf(screen.activity).nextStartedActivityForResult
			assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
			shadowOf(screen.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(gpx()))
			screen.waitFor { screen.texts().any { it.first.endsWith("m lap") } }
		}
		pick()
		assertTrue(screen.texts().map { it.first }.toString(), screen.texts().any { it.first == "73 points · 628m lap" })

		// Split 2 beyond the lap: the notice, nothing stored; then CANCEL closes the dialog, nothing stored.
		val split2 = screen.texts().first { it.first == "S3 · SPLIT 2 (m)" }.second.boundsInWindow.top
		// The first editable field laid out below the split 2 label is the split 2 distance.
		val field = screen.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null && it.boundsInWindow.top > split2 }
		// 700 m lies beyond the 628 m lap.
		field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("700"))
		screen.idle()
		screen.tap("CONFIRM")
		screen.waitFor { screen.texts().any { it.first.startsWith("Start/splits must be in order") } }
		screen.tap("CANCEL")
		screen.waitFor { screen.texts().none { it.first == "CONFIRM" } }
		assertEquals(before, lines())

		// Confirmed: start/finish and two splits at the lap's start, 1/3 and 2/3, across the direction of driving.
		pick()
		screen.tap("CONFIRM")
		// A null import state means the dialog has finished.
		screen.waitFor { screen.vm.gpxImportState.value == null }
		val gates = lines().sortedBy { it.sectorIndex }
		assertEquals(listOf(0, 1, 2), gates.map { it.sectorIndex })
		for ((i, gate) in gates.withIndex()) {
			val centre = Pair((gate.gate1Lat + gate.gate2Lat) / 2, (gate.gate1Lon + gate.gate2Lon) / 2)
			// Gate i should sit at i × 120°: the lap start, a third and two thirds of the way
			// round.
			assertTrue("gate $i at ${metres(centre, at(i * 120.0))} m", metres(centre, at(i * 120.0)) < 3)
			assertEquals(40.0, metres(Pair(gate.gate1Lat, gate.gate1Lon), Pair(gate.gate2Lat, gate.gate2Lon)), 1.0)
			// Brings any orientation into 0 to 360, so -120 becomes 240.
			val heading = ((gate.orientation!! % 360) + 360) % 360
			// Driving anticlockwise, the compass heading at angle a is 90 − (a + 90) = −a, giving
			// 0°, 240° and 120°. A gap above 355 is a wrap past 0/360.
			assertTrue("heading $heading", abs(heading - listOf(0.0, 240.0, 120.0)[i]).let { it < 5 || it > 355 })
		}
		// The lap's outline, in driving order from the start.
		val shape = runBlocking { TestDatabase.trackRepository(db).getShapePoints("oldenzaal") }.sortedBy { it.orderIndex }
		assertTrue(metres(Pair(shape.first().lat, shape.first().lon), at(0.0)) < 3)
		// A quarter of the way through, the outline is near the circle's north point, so the
		// points run anticlockwise from the start.
		assertTrue(metres(Pair(shape[shape.size / 4].lat, shape[shape.size / 4].lon), at(90.0)) < 5)
	}
}
