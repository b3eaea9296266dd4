/*
 * Edits settings through SettingsRepository, then reads the raw DataStore file from disk. It
 * checks that Source turns those preferences into the same KartingSettings the repository's flow
 * gives.
 */
package unnamed

import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
	@Test
	fun editsAreStoredInTheFileAndReadBackAsSettings() = runBlocking {
		val context = RuntimeEnvironment.getApplication()
		val repository = SettingsRepository(context)
		// Before any edit the flow gives the defaults.
		assertEquals(KartingSettings(), repository.settingsFlow.first())

		repository.edit { it.d(Closeables.speedUnitKey, SpeedUnit.MPH.name) }
		// The assertions below expect toggle 1 to set demoMode and toggle 2 to set
		// apexTimingEnabled.
		repository.editSettings(SettingToggle(1, true))
		repository.editSettings(SettingToggle(2, false))
		// The stored order includes a name no screen has.
		repository.edit { it.d(Closeables.screenOrderKey, "timing,bogus,delta") }

		// Reads the file itself, so the check covers what is on disk, not only what the repository
		// holds.
		val saved = FileSystem.SYSTEM.read(context.preferencesDataStoreFile("settings").toOkioPath()) {
			PreferencesSerializer.readFrom(this)
		}
		val settings = Source(flowOf(saved), 3, repository).first() as KartingSettings
		assertEquals(SpeedUnit.MPH, settings.speedUnit)
		assertEquals(true, settings.demoMode)
		assertEquals(false, settings.apexTimingEnabled)
		// The unknown name is dropped, and screens missing from the stored order follow the listed
		// ones.
		assertEquals(listOf("timing", "delta", "gforce", "minimal", "trackmap", "steering", "position", "qualifying"), settings.screenOrder)
		assertEquals(settings, repository.settingsFlow.first())
	}
}
