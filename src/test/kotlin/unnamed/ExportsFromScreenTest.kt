/*
 * Runs the exports through TrackViewModel once its track state has loaded. It then reads what the
 * view model started: a PDF viewer intent through the app's FileProvider, or a chooser sharing a
 * zip. When a session has a single fix, the only result is a toast. screen() seeds a track, a
 * session of two laps and the requested number of fixes, then builds the view model and waits for
 * it.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The exports as the track screen runs them: through TrackViewModel, which opens or shares the file it wrote. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExportsFromScreenTest {
	private val app = RuntimeEnvironment.getApplication()
	private val db = TestDatabase.fresh()

	/** The screen's view model once its track has loaded, and the stored session with [fixCount] fixes. */
	private fun screen(fixCount: Int): Pair<TrackViewModel, SessionSummary> {
		val trackId = TrackCatalog.tracks.first().id
		runBlocking {
			TestDatabase.trackRepository(db).syncTracks()
			db.sessionDao().insert(TestDatabase.session("s1", trackId))
			db.lapDao().insertAll(listOf(TestDatabase.lap("s1", 1, 61_000L), TestDatabase.lap("s1", 2, 60_000L)))
			// Fixes are one second apart, each 1e-4 degrees further north.
			db.gpsFixDao().insertAll((0 until fixCount).map { t ->
				GpsFixEntity("s1", t * 1_000_000_000L, 1_000L + t * 1000L, 52.3 + t * 1e-4, 6.9, 40.0, 10f, 0f, 3f, "gps", 9, 30.0)
			})
		}
		// FileProvider keeps its roots per authority for the process; each test has its own files dir.
		(FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
		val vm = TrackViewModel(app, trackId)
		// Collecting trackState in the view model's own scope starts it. The loop below polls for
		// its first non-null value.
		vm.trackState.launchIn(vm.viewModelScope)
		// Runs up to 500 rounds of idling the main looper, with 10 ms sleeps for the database
		// threads: about five seconds before failing.
		repeat(500) {
			if (vm.trackState.value != null) return vm to runBlocking { TestDatabase.sessionRepository(db).getSessionSummaries(trackId) }.single()
			shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
		}
		throw AssertionError("track not loaded")
	}

	@Test
	fun sessionAndBestLapsPdfsOpenInAViewer() {
		val (vm, session) = screen(fixCount = 30)
		// Both exports go through the same checks, and each must start one viewer.
		for (export in listOf<suspend () -> Unit>({ vm.exportSessionPdf(session) }, { vm.exportBestLapsPdf() })) {
			runBlocking { export() }
			val viewer = shadowOf(app).nextStartedActivity
			assertEquals(Intent.ACTION_VIEW, viewer.action)
			assertEquals("application/pdf", viewer.type)
			assertEquals("com.ralvefen.karting.fileprovider", viewer.data!!.authority)
			// The URI path is resolved under the external files dir, and the file there must begin
			// with the PDF header.
			assertTrue(File(app.getExternalFilesDir(null), viewer.data!!.path!!).readText().startsWith("%PDF"))
		}
	}

	@Test
	fun motecBundleIsSharedAndTooFewFixesOnlyToast() {
		val (vm, session) = screen(fixCount = 61)
		runBlocking { vm.exportMotecBundle(session) }
		// When no activity started, the failure message carries the latest toast, which says why
		// the export stopped.
		val chooser = shadowOf(app).nextStartedActivity ?: throw AssertionError(ShadowToast.getTextOfLatestToast())
		assertEquals(Intent.ACTION_CHOOSER, chooser.action)
		// The chooser wraps the actual share intent, which carries the zip as its stream.
		val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
		assertEquals("application/zip", share.type)
		assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!.path!!.endsWith(".zip"))

		val oneFix = runBlocking {
			db.sessionDao().insert(TestDatabase.session("s2", session.session.trackId))
			db.lapDao().insertAll(listOf(TestDatabase.lap("s2", 1, 61_000L)))
			// A second session with a single fix. Exporting it must start nothing and show only
			// the toast.
			db.gpsFixDao().insertAll(listOf(GpsFixEntity("s2", 0L, 1_000L, 52.3, 6.9, 40.0, 10f, 0f, 3f, "gps", 9, 30.0)))
			TestDatabase.sessionRepository(db).getSessionSummaries(session.session.trackId).single { it.session.id == "s2" }
		}
		runBlocking { vm.exportMotecBundle(oneFix) }
		assertNull(shadowOf(app).nextStartedActivity)
		assertEquals("Not enough GPS data on this session to export", ShadowToast.getTextOfLatestToast())
	}
}
