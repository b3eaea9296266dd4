package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralvefen.karting.db.KartingDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The track list: the built-in catalogue synced into the database, then every track in it. */
class TrackSelectorViewModel(application: Application) : AndroidViewModel(application) {
    private val db = KartingDatabase.getInstance(application)
    private val repository = TrackRepository(db.trackDao(), db.trackLineDao(), db.trackShapePointDao())

    @JvmField
    val tracks: StateFlow<List<TrackInfo>> = db.trackDao().observeAll().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The stored settings the list reads (dev tools shows the test track). */
    @JvmField
    val settings: StateFlow<KartingSettings> = TextBoundaryNavigator(application as Context).settingsFlow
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
