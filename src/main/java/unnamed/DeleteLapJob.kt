package unnamed

import android.widget.Toast
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DeleteLapJob(
    private val screen: TrackViewModel,
    private val item: SessionSummary,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Deletes the session, then refreshes the list. Any exception skips the refresh and shows its
     * message.
     */
    suspend fun run() {
        try {
            val repository = screen.sessionRepository
            val lapId = item.session.id
            repository.deleteSession(lapId)
            screen.refresh()
        } catch (e: Exception) {
            Toast.makeText(screen.getApplication(), "Delete failed: " + e.message, Toast.LENGTH_LONG).show()
        }
    }
}
