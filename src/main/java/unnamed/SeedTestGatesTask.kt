/*
 * Seeds three test gates on a fixed track through TestGates and reports progress, then success or
 * the failure message, through the shared status flow.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun seedTestGatesTask(
    context: Context,
    status: MutableStateFlow<String?>,
) {
    status.value = "Waiting for a GPS fix…"
    val result = TestGates.seedGates(
        context = context,
        trackId = "oldenzaal",
    )
    status.value = result.fold(
        onSuccess = {
            "Seeded 3 test gates on Oldenzaal near current position."
        },
        onFailure = { error ->
            "Failed to seed: ${error.message}"
        },
    )
}
