/*
 * Suspend helpers for a Compose pointer-input scope that follow one pointer by id across events.
 * findNearest waits for the tracked pointer to move or lift, and switches to another pressed
 * pointer when it lifts. drainEntries repeats findNearest, passing each movement to an Action and
 * tracking whichever id last moved. findClosestEntry bounds its wait with the long-press timeout.
 * All three start by checking hasNoActiveEntry against the current event.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException

object ListSearch {
    val threshold = 0.125f / 18f

    suspend fun findNearest(q: AwaitPointerEventScope, d: Long): PointerInputChange? {
        // Returns null if the id is not pressed now, or if a later event lacks the tracked id. It
        // also returns null when the returned change is already consumed.
        if (q.currentEvent.hasNoActiveEntry(d)) return null

        val h = LongBox()
        h.value = d

        while (true) {
            val event = q.awaitEvent(PointerEventPass.Main)
            val entry = event.changes.firstOrNull {
                EntryId.matches(it.id, h.value)
            } ?: return null

            if (entry.changedToUpIgnoreConsumed()) {
                // Follow another active entry once the tracked one is released
                val other = event.changes.firstOrNull { it.pressed }
                    ?: return entry.takeIf { !it.isConsumed }
                // The lifted change is not pressed, so any pressed change found here has a
                // different id and becomes the tracked one.
                h.value = other.id.value
            } else if (entry.positionChangeIgnoreConsumed() != Offset.Zero) {
                return entry.takeIf { !it.isConsumed }
            }
        }
    }

    suspend fun findClosestEntry(q: AwaitPointerEventScope, l: Long): PointerInputChange? {
        if (q.currentEvent.hasNoActiveEntry(l)) return null

        val e = q.currentEvent.changes.firstOrNull {
            EntryId.matches(it.id, l)
        } ?: return null

        val g = ObjectBox()
        val e2 = ObjectBox()
        e2.value = e
        // TrackEntries runs with this limit. If it finishes first, the result is null; on timeout,
        // whatever g holds, or else e, is returned.
        val timeout = q.viewConfiguration.longPressTimeoutMillis

        return try {
            q.awaitWithTimeout(timeout, TrackEntries(e2, g, null))
            null
        } catch (ignored: PointerEventTimeoutCancellationException) {
            // On timeout fall back to the starting entry when none was recorded
            (g.value as PointerInputChange?) ?: e
        }
    }

    /**
     * Returns false when findNearest yields null and true on release. Each id passed to h becomes
     * the next tracked id, so tracking survives a switch of pointer.
     */
    suspend fun drainEntries(g: AwaitPointerEventScope, l: Long, h: Action): Boolean {
        var d = l

        while (true) {
            val e = findNearest(g, d) ?: return false

            if (e.changedToUpIgnoreConsumed()) {
                return true
            }

            h.invoke(e)
            d = e.id.value
        }
    }

    /**
     * True when no change has the id, or its change is not pressed.
     */
    fun PointerEvent.hasNoActiveEntry(e: Long): Boolean =
        changes.find {
            EntryId.matches(it.id, e)
        }?.pressed != true

}
