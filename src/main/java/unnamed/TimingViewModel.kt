package unnamed

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The live timing screen's state: the HUD state, Apex timing, the settings, and ending the session. */
class TimingViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val lapState: StateFlow<LapTimingState> = HudStateStore.readonlyState

    @JvmField
    val raceState: StateFlow<RaceState> = ApexSessionState.state

    /** The settings the HUD reads (screens, speed unit, dev tools). */
    @JvmField
    val settings: StateFlow<KartingSettings> = TextBoundaryNavigator(application).settingsFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, KartingSettings())

    @JvmField
    val driverNames: StateFlow<List<String?>> = raceState.map { race -> race.leaderboard.map { (it as LeaderboardEntry).driverName } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    @JvmField
    val kartNumbers: StateFlow<List<String?>> = raceState.map { race -> race.leaderboard.map { (it as LeaderboardEntry).kart } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    @JvmField
    val devToolsUnlocked: StateFlow<Boolean> = settings.map { it.devToolsUnlocked }
        .stateIn(viewModelScope, SharingStarted.Eagerly, settings.value.devToolsUnlocked)

    /** Stops the recording: in demo mode the lap simulator's run, else the STOP intent to LapRecordingService. */
    fun endSession() {
        val demo = LapSimulator.cachedResult
        if (demo != null && demo.isActive) {
            // Cleared once the run has stopped, so no late update marks it capturing again.
            demo.invokeOnCompletion { HudStateStore.deactivate() }
            demo.cancel()
            return
        }
        val context = getApplication<Application>()
        context.startService(
            Intent(ACTION_STOP).setClassName(context, "com.ralvefen.karting.location.LapRecordingService"),
        )
    }

    companion object {
        const val ACTION_STOP = "com.ralvefen.karting.action.STOP"
    }
}
