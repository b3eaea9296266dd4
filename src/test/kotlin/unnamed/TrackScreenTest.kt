/*
 * Drives the track view model's actions without a screen. An unlicensed start opens the licence
 * dialog, and demo mode with dev tools on starts no service. Deleting a session happens only on
 * the confirming action. Each test opens a fresh database and waits until the model has read the
 * stored toggles before it acts.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrackScreenTest {
	private val app = RuntimeEnvironment.getApplication()

	private fun idle() = shadowOf(Looper.getMainLooper()).idle()

	private fun waitFor(done: () -> Boolean) {
		// Up to 500 rounds of running the main looper's due tasks and then sleeping 10 ms, so
		// roughly five seconds before it fails.
		repeat(500) { if (done()) return; idle(); Thread.sleep(10) }
		throw AssertionError("timed out")
	}

	/** The screen's view model once it has read the stored settings (demo mode and dev tools both on or off). */
	private fun viewModel(demo: Boolean): TrackViewModel {
		runBlocking {
			val settings = SettingsRepository(app)
			settings.editSettings(SettingToggle(1, demo))
			settings.editSettings(SettingToggle(3, demo))
		}
		val vm = TrackViewModel(app, "oldenzaal")
		// The model reads the settings asynchronously, so acting before both flags match would act
		// on whatever it held before that read.
		waitFor { vm.settingsHolder.value.demoMode == demo && vm.settingsHolder.value.devToolsUnlocked == demo }
		return vm
	}

	@Test
	fun startSessionUnlicensedOpensTheLicenceDialogAndStartsNoService() {
		TestDatabase.fresh()
		val vm = viewModel(false)
		ActionReference(vm, 10).invoke()
		assertTrue(vm.licenseDialogOpen.value)
		assertNull(shadowOf(app).nextStartedService)
	}

	@Test
	fun demoModeWithDevToolsRunsTheSimulatorAndStartsNoService() {
		TestDatabase.fresh()
		val vm = viewModel(true)
		ActionReference(vm, 10).invoke()
		assertFalse(vm.licenseDialogOpen.value)
		assertNull(shadowOf(app).nextStartedService)
		LapSimulator.cachedResult!!.cancel()
	}

	@Test
	fun deleteRemovesOnlyTheConfirmedSessionAndCancelRemovesNothing() {
		val db = TestDatabase.fresh()
		runBlocking {
			for (id in listOf("s1", "s2")) {
				db.sessionDao().insert(TestDatabase.session(id, "oldenzaal"))
				db.lapDao().insertAll(listOf(TestDatabase.lap(id, 1, 61_000L), TestDatabase.lap(id, 2, 60_000L)))
			}
		}
		val vm = viewModel(false)
		waitFor { vm.sessions.value.size == 2 }
		val first = vm.sessions.value.first { it.session.id == "s1" }
		vm.sessionSummaryState.value = first
		// With a summary open, action 14 clears it (the state goes null) and deletes nothing;
		// action 15 then deletes only s1 and its laps.
		ActionReference(vm, 14).invoke()
		idle()
		assertNull(vm.sessionSummaryState.value)
		assertEquals(2, runBlocking { TestDatabase.sessionRepository(db).getSessionSummaries("oldenzaal") }.size)

		vm.sessionSummaryState.value = first
		ActionReference(vm, 15).invoke()
		waitFor { vm.sessions.value.map { it.session.id } == listOf("s2") }
		assertEquals(emptyList<Lap>(), runBlocking { db.lapDao().getLapsForSession("s1") })
	}
}
