package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass

internal val defaultBackoff: (Any?, Any?, Any?) -> Any? = Backoff3()

// Keeps reading Main results and refreshing every entry until none is pending.
internal suspend fun DispatchScope.awaitIdle() {
    while (true) {
        val result = compute(PointerEventPass.Main)
        result.items.forEach { it.refresh() }
        if (!result.items.any { it.pending }) return
    }
}

/**
 * Polls the dispatcher until every entry is settled, then returns the first entry. With forward,
 * settled means pending, error-free and not failed; otherwise it means isCompleted.
 */
internal suspend fun DispatchScope.awaitSettled(
    forward: Boolean = true,
    dispatcher: PointerEventPass = PointerEventPass.Main,
): GateState {
    var result = compute(dispatcher)
    while (true) {
        val settled = result.items.all {
            if (forward) !(it.hasError() || it.failed || !it.pending)
            else it.isCompleted
        }
        // With no entries, all() is true, so items[0] throws.
        if (settled) return result.items[0]
        result = compute(dispatcher)
    }
}

internal suspend fun awaitLevels(
    result: FlowCollector2,
    result5: (Any?, Any?, Any?) -> Any? = defaultBackoff,
    onEnd: EndCallback? = null,
) {
    kotlinx.coroutines.coroutineScope(
        AppContext(
            result,
            result5,
            null,
            null,
            onEnd,
        )
    )
}

// Returns the first entry once every entry reports isFailed; returns null as soon
// as an entry has an error or is near its bounds, or the Final pass shows an error.
internal suspend fun DispatchScope.awaitFirstResult(che: PointerEventPass): GateState? {
    var result = compute(che)
    while (true) {
        val items = result.items
        if (!items.all { it.isFailed }) {
            // not done yet: give up if any entry has an error or is near its bounds
            if (items.any { it.hasError() || it.isNearBounds(config.timeoutMs, now) }) {
                return null
            }
            // Between polls of che, a Final pass is read, and any error in it ends the wait with
            // null.
            result = compute(PointerEventPass.Final)
            if (result.items.any { it.hasError() }) {
                return null
            }
            result = compute(che)
            continue
        }
        return items[0]
    }
}
