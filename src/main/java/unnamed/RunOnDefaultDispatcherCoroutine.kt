package unnamed

import kotlinx.coroutines.Dispatchers

/**
 * Runs one task stored by [owner] for [mode] on [Dispatchers.Default].
 */
class RunOnDefaultDispatcherCoroutine(
    val owner: LapSession,
    val mode: Int,
) {

    suspend fun run() {
        val store = owner.lapData.store
        // The store task runs on Dispatchers.Default with mode and the store.
        store.runOn(Dispatchers.Default, Task(mode, 0, null, store))
    }
}
