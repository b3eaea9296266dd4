package unnamed

import kotlinx.coroutines.Dispatchers

/**
 * 在 [Dispatchers.Default] 上针对 [mode] 执行 [owner] 存储的一项任务。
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
