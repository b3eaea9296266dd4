package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

object ListSearch {
    val threshold = 0.125f / 18f

    /**
     * Returns the tracked entry once it has moved, or null if it is consumed or leaves the event;
     * a released entry hands tracking to another active one.
     */
    suspend fun findNearest(q: AwaitPointerEventScope, d: Long): PointerInputChange? {
        if (q.source.current.hasNoActiveEntry(d)) return null

        val h = LongBox()
        h.value = d

        while (true) {
            val event = q.awaitEvent(EventPass.Main)
            val entry = event.entries.firstOrNull {
                EntryId.matches(it.id, h.value)
            } ?: return null

            if (entry.changedToUpIgnoreConsumed()) {
                // Follow another active entry once the tracked one is released
                val other = event.entries.firstOrNull { it.active }
                    ?: return entry.takeIf { !it.isConsumed() }
                h.value = other.id.value
            } else if (entry.positionChangeIgnoreConsumed() != Offset.Zero) {
                return entry.takeIf { !it.isConsumed() }
            }
        }
    }

    suspend fun findClosestEntry(q: AwaitPointerEventScope, l: Long): PointerInputChange? {
        if (q.source.current.hasNoActiveEntry(l)) return null

        val e = q.source.current.entries.firstOrNull {
            EntryId.matches(it.id, l)
        } ?: return null

        val g = ObjectBox()
        val e2 = ObjectBox()
        e2.value = e
        val timeout = q.settings().timeoutMillis()

        return try {
            q.awaitWithTimeout(timeout, TrackEntries(e2, g, null))
            // A wait that finishes before the timeout yields no result.
            null
        } catch (ignored: EventTimeoutException) {
            // On timeout fall back to the starting entry when none was recorded
            (g.value as PointerInputChange?) ?: e
        }
    }

    suspend fun drainEntries(g: AwaitPointerEventScope, l: Long, h: Action): Boolean {
        var d = l

        // True once the tracked entry is released; false when it is lost or consumed.
        while (true) {
            val e = findNearest(g, d) ?: return false

            if (e.changedToUpIgnoreConsumed()) {
                return true
            }

            h.accept(e)
            d = e.id.value
        }
    }

    /**
     * Also true when no entry has this id.
     */
    fun PointerEvent.hasNoActiveEntry(e: Long): Boolean =
        entries.find {
            EntryId.matches(it.id, e)
        }?.active != true

}
