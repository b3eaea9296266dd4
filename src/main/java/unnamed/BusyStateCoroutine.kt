package unnamed

/** Sets [BusyTracker.busy] true for the duration of [action], resetting it even if the action throws. */
class BusyStateCoroutine(
    private val state: BusyTracker,
    private val action: suspend (ActionScope) -> Unit,
) {
    suspend fun run(item: ActionScope) {
        state.busy.value = true
        try {
            action(item)
        } finally {
            // Also runs on cancellation, so busy is reset however action ends.
            state.busy.value = false
        }
    }
}
