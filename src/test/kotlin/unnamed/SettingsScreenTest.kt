package unnamed

import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Tall enough that every row of the settings column is inside the window.
@Config(qualifiers = "w480dp-h4000dp")
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
	private val app = RuntimeEnvironment.getApplication()

	@Test
	fun settingsChangedOnScreenAreStoredAndReadBack() {
		TestDatabase.fresh()
		// An Apex track (its live-timing server set) shows the Apex timing row.
		ApexTrackIds.servers["oldenzaal"] = "127.0.0.1:1"
		val screen = SettingsScreenDriver("oldenzaal")
		screen.tap("SPEED READOUT", "MPH")
		screen.tap("LAP FLASH", "OFF")
		screen.tap("LIVE POSITION & LEADERBOARD", "OFF")
		val store = SettingsRepository(app)
		// Read through the screen's own settings flow: a second reader racing DataStore's first write can see the
		// file appear between its open and its check, and DataStore then throws FileNotFoundException.
		screen.waitFor { screen.vm.settingsHolder.value.let { it.speedUnit == SpeedUnit.MPH && !it.lapFlashPrOnly && !it.apexTimingEnabled } }

		// As after a restart: the settings read back from the DataStore file.
		val settings = runBlocking {
			val saved = FileSystem.SYSTEM.read(app.preferencesDataStoreFile("settings").toOkioPath()) { PreferencesSerializer.readFrom(this) }
			Source(flowOf(saved), 3, store).first() as KartingSettings
		}
		assertEquals(SpeedUnit.MPH, settings.speedUnit)
		assertEquals(false, settings.lapFlashPrOnly)
		assertEquals(false, settings.apexTimingEnabled)
	}
}
