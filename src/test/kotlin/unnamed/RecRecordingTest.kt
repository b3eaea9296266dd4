package unnamed

import android.Manifest
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.ralvefen.karting.db.KartingDatabase
import com.ralvefen.karting.location.LapRecordingService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import weather.OpenMeteoStandIn

@RunWith(RobolectricTestRunner::class)
class RecRecordingTest {
	private val app = RuntimeEnvironment.getApplication()
	private val pressureSensor = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE)
	private val gps = shadowOf(app.getSystemService(LocationManager::class.java))

	private fun waitFor(what: String, cond: () -> Boolean) {
		val end = System.currentTimeMillis() + 20_000
		while (!cond()) {
			check(System.currentTimeMillis() < end) { "timed out waiting for $what: " + HudStateStore.readonlyState.value.liveLat + " " + gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size }
			shadowOf(Looper.getMainLooper()).idle()
			Thread.sleep(2)
		}
	}

	/** Starts a recording on the catalogue track with the test gates, drives [fixes], stops it; the session's id. */
	private fun record(fixes: List<RecTrack.Fix>, weather: OpenMeteoStandIn, pressureHpa: Float? = null, beforeStop: () -> Unit = {}): String = runBlocking {
		val db = TestDatabase.fresh()
		val tracks = TestDatabase.trackRepository(db)
		tracks.syncTracks()
		tracks.insertTrackLines("oldenzaal", ArrayList(RecTrack.gates.map { LineSegmentInput(it.sectorIndex, it.aLat, it.aLon, it.bLat, it.bLon, it.headingDeg) }), "gpx")
		WeatherReading.baseUrl = weather.baseUrl()
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
		val service = Robolectric.buildService(LapRecordingService::class.java).create().get()
		service.onStartCommand(Intent("com.ralvefen.karting.action.START").putExtra("trackId", "oldenzaal"), 0, 1)
		if (pressureHpa != null) {
			// The phone's barometer answers the conditions' pressure read.
			val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
			waitFor("the pressure listener") { sensors.listeners.isNotEmpty() }
			val event = SensorEventBuilder.newBuilder().setSensor(pressureSensor).setValues(floatArrayOf(pressureHpa)).build()
			sensors.listeners.toList().forEach { it.onSensorChanged(event) }
		}
		waitFor("the GPS listener") { gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isNotEmpty() }
		// The screen stays on while recording.
		assertEquals(true, ScreenWakeLock.wakeLock?.isHeld)
		// A second START while recording is ignored.
		service.onStartCommand(Intent("com.ralvefen.karting.action.START").putExtra("trackId", "oldenzaal"), 0, 2)
		for (f in fixes) {
			gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
				latitude = f.lat; longitude = f.lon; time = 1_700_000_000_000L + f.ns / 1_000_000; elapsedRealtimeNanos = f.ns
			})
			waitFor("fix ${f.ns}") { HudStateStore.readonlyState.value.let { it.liveLat == f.lat && it.liveLon == f.lon } }
		}
		beforeStop()
		service.onStartCommand(Intent("com.ralvefen.karting.action.STOP"), 0, 3)
		val sessions = TestDatabase.sessionRepository(db)
		waitFor("the closed session") { runBlocking { sessions.getSessionSummaries("oldenzaal").isNotEmpty() } }
		sessions.getSessionSummaries("oldenzaal").single().session.id
	}

	@Test
	fun startRecordsLapsSectorsBestsAndConditionsUntilStop() = runBlocking {
		val fixes = RecTrack.trace(12, 10, 11, hz = 5)
		val weather = OpenMeteoStandIn(mapOf("temperature_2m" to 18.5, "surface_pressure" to 1012.5, "precipitation" to 0.2, "cloud_cover" to 40))
		val id = weather.use {
			record(fixes, it) {
				// The HUD's live timing: lap 4 in sector 1, 5.4 s and 49 m in, against lap 2 (the session best) at 49 m.
				waitFor("the live timing") { HudStateStore.readonlyState.value.let { it.lapNumber == 4 && (it.sectors[0] as SectorState).status == SectorStatus.LIVE } }
				// It is published every 100 ms: let it catch up with the last fix.
				Thread.sleep(500)
				val hud = HudStateStore.readonlyState.value
				assertEquals("VS S.BEST", hud.deltaLabel)
				assertEquals(464.0, hud.liveDeltaMs!!.toDouble(), 25.0)
			}
		}
		val db = TestDatabase.fresh()
		val laps = db.lapDao().getLapsForSession(id).filter { !it.isOutLap && !it.isInLap }
		// Sectors: two sides, then half a side, a side and half the next lap's side.
		assertEquals(listOf(listOf(12_000L, 12_000L, 23_000L), listOf(10_000L, 10_000L, 20_500L), listOf(11_000L, 11_000L, 22_000L)),
			laps.map { listOf(it.sector1Ms, it.sector2Ms, it.sector3Ms) })
		assertEquals(listOf(47_000L, 40_500L, 44_000L), laps.map { it.totalTimeMs })
		// Lap 1 never counts as all-time best; lap 2 does; lap 3 is slower than both bests.
		assertEquals(listOf("plain", "all_time_best", "plain"), laps.map { it.lapKind })
		val track = db.trackDao().getSession("oldenzaal")!!
		assertEquals(listOf(40_500L, 10_000L, 10_000L, 20_500L), listOf(track.bestLapMs, track.bestLapSector0Ms, track.bestLapSector1Ms, track.bestLapSector2Ms))
		assertEquals(fixes.size, db.gpsFixDao().getFixCount(id))
		val session = db.sessionDao().getById(id)!!
		assertEquals(listOf(18.5, 1012.5, 0.2, 40), listOf(session.weatherTempC, session.pressureHpa, session.rainMm, session.cloudCoverPct))
		waitFor("the wake lock's release") { ScreenWakeLock.wakeLock == null }
	}

	@Test
	fun aFailedPeriodicWriteIsWrittenAgainByTheNextOne() = runBlocking {
		val fixes = RecTrack.trace(10, hz = 5)
		// Writes of fixes fail (as on a full disk) until the trigger is dropped.
		TestDatabase.fresh().openHelper.writableDatabase.execSQL("CREATE TRIGGER fail_fix BEFORE INSERT ON gps_fix BEGIN SELECT RAISE(ABORT, 'disk full'); END")
		OpenMeteoStandIn(emptyMap<String, Int>()).use {
			record(fixes, it) {
				// Longer than the flush period, so at least one periodic write with fixes has failed.
				Thread.sleep(1_500)
				val db = KartingDatabase.getInstance(app)
				db.openHelper.writableDatabase.execSQL("DROP TRIGGER fail_fix")
				// The periodic flush goes on and writes the fixes before STOP.
				waitFor("the next periodic write") { db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM gps_fix").use { c -> c.moveToFirst(); c.getInt(0) } == fixes.size }
			}
		}
		Unit
	}

	@Test
	fun aGapInFixesResetsTheTrackerAndIsLogged() = runBlocking {
		// Fixes from 20 s to 22 s are lost in lap 1; timing starts again at the next start/finish crossing.
		val fixes = RecTrack.trace(12, 10, 11, hz = 5).filter { it.ns !in 20_000_000_000L..22_000_000_000L }
		val id = OpenMeteoStandIn(emptyMap<String, Int>()).use { record(fixes, it) }
		val db = TestDatabase.fresh()
		assertEquals(listOf(40_500L, 44_000L), db.lapDao().getLapsForSession(id).filter { !it.isOutLap && !it.isInLap }.map { it.totalTimeMs })
		val events = db.openHelper.readableDatabase.query("SELECT type, detail FROM session_event WHERE sessionId = ?", arrayOf(id)).use { c ->
			generateSequence { if (c.moveToNext()) c.getString(0) + ": " + c.getString(1) else null }.toList()
		}
		assertEquals(listOf("GPS_GAP: 2200ms since previous fix"), events)
	}

	@Test
	fun theForecastIsReadFromTheServiceAndAFailedRequestGivesNone() {
		OpenMeteoStandIn(mapOf("temperature_2m" to 21.25, "surface_pressure" to 998.0, "cloud_cover" to 75)).use {
			WeatherReading.baseUrl = it.baseUrl()
			val reading = WeatherReading.forLocation(52.00045, 6.0015)!!
			// precipitation is not in the answer, so it stays empty.
			assertEquals(listOf(21.25, 998.0, null, 75), listOf(reading.airTemperature, reading.pressure, reading.precipitation, reading.cloudCover))
			assertEquals(1, it.requests.get())
		}
		WeatherReading.baseUrl = "http://127.0.0.1:9"
		assertEquals(null, WeatherReading.forLocation(52.0, 6.0))
	}

	@Test
	fun pressureComesFromTheBarometerBeforeTheWeather() = runBlocking {
		shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(pressureSensor)
		val weather = OpenMeteoStandIn(mapOf("temperature_2m" to 18.5, "surface_pressure" to 1012.5))
		val id = weather.use { record(RecTrack.trace(10, hz = 5), it, pressureHpa = 1003.25f) }
		val session = TestDatabase.fresh().sessionDao().getById(id)!!
		assertEquals(listOf(18.5, 1003.25), listOf(session.weatherTempC, session.pressureHpa))
	}

	@Test
	fun theOutLapBeforeTheFirstCrossingAndThePartialLapAfterTheLastAreStoredAsSuch() = runBlocking {
		// One lap of 10 s sides: first fix at 0.1 s, start/finish crossed at 5 s and 45 s, last fix at 49.9 s.
		val id = OpenMeteoStandIn(emptyMap<String, Int>()).use { record(RecTrack.trace(10, hz = 5), it) }
		val laps = TestDatabase.fresh().lapDao().getLapsForSession(id).sortedBy { it.lapNumber }
		assertEquals(listOf("0 4900 out", "1 40000 ", "2 4900 in"),
			laps.map { "${it.lapNumber} ${it.totalTimeMs} " + if (it.isOutLap) "out" else if (it.isInLap) "in" else "" })
	}

	@Test
	fun gyroReadingsAreAveragedOver50MsAndTurnTheSteeringAngle() = runBlocking {
		val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
		val gyro = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)
		sensors.addSensor(gyro)
		val id = OpenMeteoStandIn(emptyMap<String, Int>()).use {
			record(RecTrack.trace(10, hz = 5), it) {
				// Seven readings 20 ms apart, turning right at 0.5 rad/s.
				for (k in 0..6) {
					val event = SensorEventBuilder.newBuilder().setSensor(gyro).setTimestamp(1_000_000_000L + k * 20_000_000L).setValues(floatArrayOf(0.1f * k, 0.2f, -0.5f)).build()
					sensors.listeners.toList().forEach { l -> l.onSensorChanged(event) }
				}
				// Six 20 ms steps of 28.65 deg/s, each decaying with a 15 s time constant.
				waitFor("the steering angle") { (HudStateStore.readonlyState.value.steeringAngleDeg ?: 0.0) > 3.0 }
				assertEquals(3.422, HudStateStore.readonlyState.value.steeringAngleDeg!!, 0.005)
			}
		}
		val rows = TestDatabase.fresh().openHelper.readableDatabase.query("SELECT monotonicNs, xRadPerSec, zRadPerSec FROM gyro_sample WHERE sessionId = ?", arrayOf(id)).use { c ->
			generateSequence { if (c.moveToNext()) "${c.getLong(0)} ${"%.2f".format(c.getDouble(1))} ${c.getDouble(2)}" else null }.toList()
		}
		// Buckets 0-40 ms and 60-100 ms, each stored at its mean time; the open bucket from 120 ms is not.
		assertEquals(listOf("1020000000 0.10 -0.5", "1080000000 0.40 -0.5"), rows)
	}

	@Test
	fun aTrackWithoutCentreAsksNoWeatherAndIsRefused() = runBlocking {
		// The catalogue track has no gate lines yet, so no centre.
		TestDatabase.trackRepository(TestDatabase.fresh()).syncTracks()
		OpenMeteoStandIn(mapOf("temperature_2m" to 18.5)).use { weather ->
			WeatherReading.baseUrl = weather.baseUrl()
			val service = Robolectric.buildService(LapRecordingService::class.java).create().get()
			service.onStartCommand(Intent("com.ralvefen.karting.action.START").putExtra("trackId", "oldenzaal"), 0, 1)
			waitFor("the refusal") { HudStateStore.readonlyState.value.startError == "Track has no gate lines defined yet" }
			// The label is set before stopSelf, on the service's own thread.
			waitFor("stopSelf") { shadowOf(service).isStoppedBySelf }
			assertEquals(0, weather.requests.get())
		}
	}
}
