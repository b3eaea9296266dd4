package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralvefen.karting.db.KartingDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The track list: the built-in catalogue synced into the database, then every track in it. */
class TrackSelectorViewModel(application: Application) : AndroidViewModel(application) {
    private val db = KartingDatabase.getInstance(application)
    private val repository = TrackRepository(db.trackDao(), db.trackLineDao(), db.trackShapePointDao())

    val tracks: Flow<List<TrackInfo>> = db.trackDao().observeAll()

    init {
        viewModelScope.launch(Dispatchers.IO) { repository.syncTracks() }
    }
}
