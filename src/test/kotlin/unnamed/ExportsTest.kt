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
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ExportsPdfStandIn::class])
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

	private fun pageCount(pdf: String) = Regex("/Type /Page ").findAll(pdf).count()

	@Test
	fun bestLapsPdfRanksFlyingLapsOfAllSessionsAndGroupsKarts() = runBlocking {
		val track = track()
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
		assertTrue(ranked.toString(), ranked.all { it > 0 } && ranked == ranked.sorted())
		assertFalse(pdf.contains("(1:30.000)") || pdf.contains("(1:15.000)"))
		// The kart table: kart 7 has two laps in one session.
		assertTrue(pdf.contains("(BY KART"))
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
}
