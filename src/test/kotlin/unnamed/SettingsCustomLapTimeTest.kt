package unnamed

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.preferencesDataStoreFile
import com.ralvefen.karting.location.LapRecordingService
import kotlinx.coroutines.runBlocking
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import weather.OpenMeteoStandIn

@Config(qualifiers = "w480dp-h4000dp")
@RunWith(RobolectricTestRunner::class)
class SettingsCustomLapTimeTest {
	private val app = RuntimeEnvironment.getApplication()
	private val gps = shadowOf(app.getSystemService(LocationManager::class.java))

	private fun waitFor(cond: () -> Boolean) {
		val end = System.currentTimeMillis() + 20_000
		while (!cond()) { check(System.currentTimeMillis() < end) { "timed out" }; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(2) }
	}

	/** The CUSTOM LAP TIME field (the screen's first text field): types [text] into it when given; its text. */
	private fun lapTimeField(screen: SettingsScreenDriver, text: String? = null): String {
		if (text != null) screen.nodes().first { SemanticsProperties.EditableText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
		screen.idle()
		return screen.nodes().first { SemanticsProperties.EditableText in it.config }.config[SemanticsProperties.EditableText].text
	}

	/** The custom lap time in the settings file, as a restart reads it. */
	private fun stored() = runCatching {
		runBlocking { FileSystem.SYSTEM.read(app.preferencesDataStoreFile("settings").toOkioPath()) { PreferencesSerializer.readFrom(this) } }[Closeables.customLapTimeKey]
	}.getOrNull()

	@Test
	fun theCustomLapTimeIsStoredAndARecordingAgainstCustomShowsItsDelta() {
		// The test track's gates, a stored 40 s best lap (lap 2 of an earlier session, its fixes a lap of 10 s sides)
		// and LAP DELTA VS = CUSTOM (a PRO choice on the screen, so stored directly).
		val base = 1_700_000_000_000L
		val db = TestDatabase.fresh()
		runBlocking {
			val tracks = TestDatabase.trackRepository(db)
			tracks.syncTracks()
			tracks.insertTrackLines("oldenzaal", ArrayList(RecTrack.gates.map { LineSegmentInput(it.sectorIndex, it.aLat, it.aLon, it.bLat, it.bLon, it.headingDeg) }), "gpx")
			db.sessionDao().insert(TestDatabase.session("best", "oldenzaal"))
			db.lapDao().insertAll(listOf(TestDatabase.lap("best", 1, 47_000L).copy(completedAt = base + 5_000), TestDatabase.lap("best", 2, 40_000L).copy(completedAt = base + 45_000)))
			db.gpsFixDao().insertAll(RecTrack.trace(10, hz = 5).map { GpsFixEntity("best", it.ns, base + it.ns / 1_000_000, it.lat, it.lon, null, null, null, null, "gps") })
			tracks.saveSectorTimes("oldenzaal", 40_000L, listOf(10_000L, 10_000L, 20_000L))
			SettingsRepository(app).edit { it.d(Closeables.deltaRefKey, ComparisonMode.CUSTOM.name) }
		}

		val screen = SettingsScreenDriver("oldenzaal")
		lapTimeField(screen, "30.000")
		waitFor { stored() == "30.000" }
		// An entry the field marks as wrong is not stored.
		assertEquals("3O.5", lapTimeField(screen, "3O.5"))
		Thread.sleep(200) // time for a wrong write to land
		// As after a restart: the file holds the time and a new settings screen shows it again.
		val again = SettingsScreenDriver("oldenzaal", fromTrackScreen = false)
		again.waitFor { lapTimeField(again) == "30.000" }
		assertEquals("30.000", stored())

		// A recording at the best lap's pace, 4.9 s into lap 1 (4.8 s past its first fix): the reference is the best lap's
		// trace (39.8 s from first to last fix) run in 30 s, 4.8 s x 30 / 39.8 = 3.62 s, so 1.28 s up.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
		OpenMeteoStandIn(emptyMap<String, Int>()).use { weather ->
			WeatherReading.baseUrl = weather.baseUrl()
			val service = Robolectric.buildService(LapRecordingService::class.java).create().get()
			service.onStartCommand(Intent("com.ralvefen.karting.action.START").putExtra("trackId", "oldenzaal"), 0, 1)
			waitFor { gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isNotEmpty() }
			for (f in RecTrack.trace(10, hz = 5).take(50)) {
				gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
					latitude = f.lat; longitude = f.lon; time = base + f.ns / 1_000_000; elapsedRealtimeNanos = f.ns
				})
				waitFor { HudStateStore.readonlyState.value.let { it.liveLat == f.lat && it.liveLon == f.lon } }
			}
			waitFor { HudStateStore.readonlyState.value.liveDeltaMs != null }
			// It is published every 100 ms: let it catch up with the last fix.
			Thread.sleep(500)
			val hud = HudStateStore.readonlyState.value
			assertEquals("VS CUSTOM", hud.deltaLabel)
			assertEquals(1_282.0, hud.liveDeltaMs!!.toDouble(), 25.0)
			service.onStartCommand(Intent("com.ralvefen.karting.action.STOP"), 0, 2)
			waitFor { shadowOf(service).isStoppedBySelf }
		}
	}
}
