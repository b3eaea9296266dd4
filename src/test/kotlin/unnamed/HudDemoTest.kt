package unnamed

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HudDemoTest {
	@Test
	fun seedingTestGatesStoresThreeLinesNearTheNextFix() {
		val app = RuntimeEnvironment.getApplication()
		val db = TestDatabase.fresh()
		runBlocking { TestDatabase.trackRepository(db).syncTracks() }
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
		val status = MutableStateFlow<String?>(null)
		val task = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { seedTestGatesTask(app, status) }
		assertEquals("Waiting for a GPS fix…", status.value)
		val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
		shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.3; longitude = 6.9 })
		shadowOf(Looper.getMainLooper()).idle()
		runBlocking { task.await() }
		assertEquals("Seeded 3 test gates on Oldenzaal near current position.", status.value)
		val lines = runBlocking { db.trackLineDao().getLines("oldenzaal") }
		assertEquals(listOf(0, 1, 2), lines.map { it.sectorIndex })
		for (line in lines) {
			val lat = (line.gate1Lat + line.gate2Lat) / 2
			val lon = (line.gate1Lon + line.gate2Lon) / 2
			assertTrue(Math.abs(lat - 52.3) < 0.001 && Math.abs(lon - 6.9) < 0.002)
		}
	}

	@Config(qualifiers = "w1280dp-h800dp-land")
	@Test
	fun startSessionInDemoModeDrivesTheHudOnceAndEndStopsIt() {
		val app = RuntimeEnvironment.getApplication()
		runBlocking {
			TestDatabase.trackRepository(TestDatabase.fresh()).syncTracks()
			SettingsRepository(app).editSettings(SettingToggle(1, true))
			SettingsRepository(app).editSettings(SettingToggle(3, true))
		}
		val looper = shadowOf(Looper.getMainLooper())
		// Real time for the simulator's 100 ms ticks (Dispatchers.Default), the same on the app's clock.
		fun tick(until: () -> Boolean) {
			val deadline = System.currentTimeMillis() + 120_000
			while (!until() && System.currentTimeMillis() < deadline) {
				Thread.sleep(100)
				looper.idleFor(Duration.ofMillis(100))
			}
		}
		val vm = TrackViewModel(app, "oldenzaal")
		tick { vm.settingsHolder.value.demoMode && vm.settingsHolder.value.devToolsUnlocked }
		vm.startLapRecording(null, null)
		val run = LapSimulator.cachedResult
		tick { HudStateStore.state.value.capturing }
		// A second START while the simulator runs starts nothing new.
		vm.startLapRecording(null, null)
		assertSame(run, LapSimulator.cachedResult)

		var ended = 0
		val hud = HudScreenProbe(ClickHandler { ended++ })
		assertTrue(hud.texts().toString(), "APEX TIMING: NOT CONNECTED" in hud.texts())
		val firstLap = 20_000L + LapSimulator.GAP_PATTERN[0]
		// The simulator sets the lap number one tick after the last lap.
		tick { HudStateStore.state.value.let { it.lastLapMs != null && it.lapNumber == 2 } }
		hud.idle()
		assertTrue(hud.texts().toString(), lapTime(firstLap) in hud.texts() && "2" in hud.texts())

		// In demo mode all eight screens are in the cycle, a tap on the HUD each, then delta again.
		// The body is what stands between the lap info row and the sectors (qualifying has no lap info row).
		val body = { hud.texts().let { it.subList(it.indexOf("END") + 1, it.indexOf("S1")) } }
		val screens = listOf<(List<String>) -> Boolean>(
			{ "A.BEST" in it }, { "LAT G" in it }, { it.single().matches(Regex("[+-]\\d+\\.\\d\\d")) },
			{ it == listOf("NO MAP DATA FOR THIS TRACK") }, { it.single().endsWith("°") }, { "AHEAD" in it && "BEHIND" in it },
			{ "BEST" in it && "LAP" !in hud.texts() }, { "VS S.BEST" in it })
		for (shows in screens) {
			hud.touch("S1", 50)
			assertTrue(hud.texts().toString(), shows(body()))
		}

		// Holding END stops the simulator; no recording service is asked to stop.
		hud.touch("END", 1_800)
		assertEquals(1, ended)
		tick { !HudStateStore.state.value.capturing }
		assertTrue(run!!.isCancelled && !HudStateStore.state.value.capturing)
		assertNull(shadowOf(app).nextStartedService)
	}
}
