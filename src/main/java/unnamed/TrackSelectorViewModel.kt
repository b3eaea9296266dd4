package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralvefen.karting.db.KartingDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The track list: the built-in catalogue synced into the database, then every track in it. */
class TrackSelectorViewModel(application: Application) : AndroidViewModel(application) {
    private val db = KartingDatabase.getInstance(application)
    private val repository = TrackRepository(db.trackDao(), db.trackLineDao(), db.trackShapePointDao())

    @JvmField
    val tracks: StateFlow<List<TrackInfo>> = db.trackDao().observeAll().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The settings the list reads (dev tools shows the test track); only dev tools is read from the store so far. */
    @JvmField
    val settings: StateFlow<KartingSettings> = (DataStoreHolder.instance.get(application, DataStoreHolder.properties[0]).dataStore as DataStoreCore).store.data
        .map { prefs -> KartingSettings().withDevTools(prefs[Closeables.devToolsUnlockedKey] ?: false) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, KartingSettings())

    private var gatesSeeded = false

    private val synced = viewModelScope.launch(Dispatchers.IO) { repository.syncTracks() }

    /** Puts the gates of the built-in GPX tracks into the database, once. */
    fun seedGateTracks(context: Context) {
        if (gatesSeeded) return
        gatesSeeded = true
        viewModelScope.launch(Dispatchers.IO) {
            synced.join()
            GateSeeder(0).seedGateTracks(context.applicationContext, repository)
        }
    }
}

private fun KartingSettings.withDevTools(on: Boolean) = KartingSettings(
    screenOrder, screenEnabled, sectorRef, deltaRef, speedUnit, lapFlashPrOnly, locationSourceMode, demoMode, driverName, teamName,
    apexTimingEnabled, on,
)
