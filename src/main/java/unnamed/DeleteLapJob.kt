package unnamed

import android.widget.Toast
import com.ralvefen.karting.db.KartingDatabase_Impl

class DeleteLapJob(
    private val screen: LapListScreen,
    private val item: LapItem,
) {
    /**
     * Deletes the lap, then refreshes the list. Any exception skips the refresh and shows its
     * message.
     */
    suspend fun run() {
        try {
            val repository = screen.repository
            val lapId = item.lap.id
            val dao = repository.dao
            SessionSupport.runInDatabase(dao.database as KartingDatabase_Impl, DaoQuery(dao, 8, lapId))
            screen.refresh()
        } catch (e: Exception) {
            Toast.makeText(screen.context(), "Delete failed: " + e.message, Toast.LENGTH_LONG).show()
        }
    }
}
