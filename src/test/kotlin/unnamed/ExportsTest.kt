/*
 * Runs the best-laps and session-report PDF exporters directly and reads the written PDFs as
 * ISO-8859-1 text. In that text each drawn string appears as a parenthesised literal and each page
 * as a /Type /Page object. drivenSession() seeds four laps and, when asked, 79 fixes driving a
 * circle. The session report turns those fixes into a distance and a driving-line page.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExportsTest {
	private val app: Application = RuntimeEnvironment.getApplication()
	private val db = TestDatabase.fresh()
	private val sessions = TestDatabase.sessionRepository(db)

	private fun track() = runBlocking {
		TestDatabase.trackRepository(db).syncTracks()
		db.trackDao().getSession(TrackCatalog.tracks.first().id)!!
	}

	private suspend fun save(session: SessionEntity, vararg laps: Lap) {
		db.sessionDao().insert(session)
		db.lapDao().insertAll(laps.toList())
	}

	private fun pdfText(file: File) = file.readBytes().toString(Charsets.ISO_8859_1)

	/**
	 * The trailing space keeps the /Type /Pages object out of the count.
	 */
	private fun pageCount(pdf: String) = Regex("/Type /Page ").findAll(pdf).count()

	@Test
	fun bestLapsPdfRanksFlyingLapsOfAllSessionsAndGroupsKarts() = runBlocking {
		val track = track()
		// Session s1 (kart 7) has an out-lap of 90 s, then 62 s and 61 s. Session s2 (kart 12) has
		// 60.5 s, then an in-lap of 75 s.
		save(TestDatabase.session("s1", track.id).copy(kartNumber = "7"),
			TestDatabase.lap("s1", 1, 90_000, outLap = true), TestDatabase.lap("s1", 2, 62_000), TestDatabase.lap("s1", 3, 61_000))
		save(TestDatabase.session("s2", track.id).copy(kartNumber = "12"),
			TestDatabase.lap("s2", 1, 60_500), TestDatabase.lap("s2", 2, 75_000, inLap = true))
		val exporter = BestLapsPdfExporter(app, track, sessions.getSessionRecords(track.id), null)
		val file = (exporter as suspend CoroutineScope.() -> File)(this)

		assertEquals("laptrace_${track.id}_best_laps.pdf", file.name)
		val pdf = pdfText(file)
		assertEquals(1, pageCount(pdf))
		assertTrue(pdf.contains("(ALL-TIME BEST LAPS)"))
		// Flying laps only, fastest first; the out-lap and in-lap appear nowhere.
		val ranked = listOf("(1:00.500)", "(1:01.000)", "(1:02.000)").map { pdf.indexOf(it) }
		// Texts are written in draw order, so rising indexes mean the laps were drawn fastest
		// first. A value above 0 means found, since offset 0 holds the header.
		assertTrue(ranked.toString(), ranked.all { it > 0 } && ranked == ranked.sorted())
		// 1:30.000 is the 90 s out-lap, and 1:15.000 is the 75 s in-lap.
		assertFalse(pdf.contains("(1:30.000)") || pdf.contains("(1:15.000)"))
		// The kart table: kart 7 has two laps in one session.
		assertTrue(pdf.contains("(BY KART"))
		// Kart 7's two laps come from one session.
		assertTrue(pdf.contains("(12)") && pdf.contains("(7)"))
	}

	@Test
	fun bestLapsPdfOfATrackWithoutLapsSaysSo() = runBlocking {
		val track = track()
		save(TestDatabase.session("s1", track.id), TestDatabase.lap("s1", 1, 90_000, outLap = true))
		val exporter = BestLapsPdfExporter(app, track, sessions.getSessionRecords(track.id), null)
		val pdf = pdfText((exporter as suspend CoroutineScope.() -> File)(this))
		assertTrue(pdf.contains("(No completed laps recorded on this track yet.)"))
	}

	/**
	 * A saved session at a kart track: an out-lap, two flying laps (19.5 s, 19.0 s) and an in-lap,
	 * with a fix a second driving a 10 m/s circle.
	 */
	private suspend fun drivenSession(trackId: String, withFixes: Boolean): SessionSummary {
		val start = 1_700_000_000_000L
		val times = listOf(20_000L, 19_500L, 19_000L, 20_000L)
		// Running sums give lap ends at start + 20_000, 39_500, 58_500 and 78_500 ms. The last one
		// is the session end.
		val ends = times.runningReduce(Long::plus).map { start + it }
		// Sector times split each lap in three: 19_500 gives 6_500 each, and 20_000 gives 6_666,
		// 6_666 and 6_668. Lap 1 is flagged as the out-lap and lap 4 as the in-lap.
		save(SessionEntity("session-one", trackId, start, ends.last(), "gps", kartNumber = "7", driverName = "Max"),
			*times.indices.map { i ->
				Lap("lap$i", "session-one", i + 1, times[i], times[i] / 3, times[i] / 3, times[i] - 2 * (times[i] / 3),
					"plain", "plain", "plain", "plain", 40.0, 36.0, ends[i], i == 3, i == 0)
			}.toTypedArray())
		if (withFixes) db.gpsFixDao().insertAll((0..78).map { t ->
			val angle = 2 * Math.PI * t / 20
			// With one full turn every 20 fixes, a radius of 200 / 2π ≈ 31.8 m gives a 200 m
			// circle, which is 10 m/s.
			val radius = 200 / (2 * Math.PI)
			// Metres become degrees at 111320 m per degree of latitude, with longitude scaled by
			// cos 52.3°. The heading is 360° minus the angle, wrapped by % 360.
			GpsFixEntity("session-one", t * 1_000_000_000L, start + t * 1000L, 52.3 + radius * Math.sin(angle) / 111320,
				6.9 + radius * Math.cos(angle) / (111320 * Math.cos(Math.toRadians(52.3))), null, 10f, (360 - Math.toDegrees(angle)).toFloat() % 360, 3f, "gps")
		})
		return sessions.getSessionSummaries(trackId).single()
	}

	@Test
	fun sessionPdfHasResultsDrivingLineLeaderboardAndHelpPages() = runBlocking {
		val track = track()
		val summary = drivenSession(track.id, withFixes = true)
		val leaderboard = listOf(ApexLeaderboardRowEntity("session-one", 1, "7", "Max V", 19_200, 18_900, 0, 4),
			ApexLeaderboardRowEntity("session-one", 2, "12", "Ann B", 19_600, 19_400, 500, 4))
		val fixes = db.gpsFixDao().getForSession("session-one")
		val exporter = SessionReportExporter(app, track, summary, leaderboard, fixes, emptyList<LabeledValue<Double, Double>>(), emptyList<TrackLineEntity>(), null)
		val file = (exporter as suspend CoroutineScope.() -> File)(this)

		assertEquals("lapreport_${track.id}_session-.pdf", file.name)
		val pdf = pdfText(file)
		assertEquals(4, pageCount(pdf))
		// Results: two flying laps, the session best, the distance integrated from 10 m/s over 78 s.
		listOf("(LAPS)", "(2)", "(19.000)", "(0.78 km)", "(OUT)", "(L2)", "(L3)", "(IN)", "(40)", "(36)").forEach {
			assertTrue(it, pdf.contains(it))
		}
		// The "?" stands where the exporter drew a character above code 255, which the PDF writer
		// replaces. "·" is below 256 and stays.
		assertTrue(pdf.contains("(DRIVING LINE ? ${track.name.uppercase()})"))
		assertTrue(pdf.contains("(Best lap L3 · 19.000 coloured by track speed · 1 other flying lap in grey)"))
		// The leaderboard page: kart and driver in their columns, and the GPS best against kart 7's official best.
		assertTrue(pdf.contains("(APEX TIMING ? OFFICIAL LEADERBOARD)"))
		assertTrue(pdf.contains("(Max V)") && pdf.contains("(12)") && pdf.contains("(0.500)"))
		// Kart 7's official best of 18_900 against the GPS best of 19_000 gives +0.100 s.
		assertTrue(pdf.contains("(GPS BEST 19.000 vs OFFICIAL 18.900 ? GPS +0.100s)"))
	}

	@Test
	fun sessionPdfWithoutFixesOrLeaderboardShowsTheApexNoticeAndNoMap() = runBlocking {
		val track = track()
		val summary = drivenSession(track.id, withFixes = false)
		val exporter = SessionReportExporter(app, track, summary, emptyList<ApexLeaderboardRowEntity>(), emptyList<GpsFixEntity>(),
			emptyList<LabeledValue<Double, Double>>(), emptyList<TrackLineEntity>(), null)
		val pdf = pdfText((exporter as suspend CoroutineScope.() -> File)(this))
		// Without fixes the driving-line page is left out, so there are three pages instead of
		// four.
		assertEquals(3, pageCount(pdf))
		assertFalse(pdf.contains("(DRIVING LINE"))
		assertTrue(pdf.contains("(Apex Timing was enabled for this session"))
		assertTrue(pdf.contains("(0.00 km)"))
	}
}
