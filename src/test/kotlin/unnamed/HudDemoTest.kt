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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
}
