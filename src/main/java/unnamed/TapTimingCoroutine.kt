package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

/** Flags [loadingState] while pressed and calls [onFinished] after three quick taps in a row. */
class TapTimingCoroutine(
    private val showLoading: Boolean,
    private val onFinished: () -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val timeStore: MutableLongState,
    private val clock: MutableIntState,
) {
    suspend fun run(action: PressGestureScope) {
        val startTime = System.currentTimeMillis()

        // The flag is set only when showLoading is false, but it is cleared on every release.
        if (!showLoading) {
            loadingState.value = true
        }

        try {
            action.tryAwaitRelease()
        } finally {
            // Runs on release and on cancellation alike, so a cancelled short press still counts
            // as a tap.
            loadingState.value = false

            val duration = System.currentTimeMillis() - startTime

            // A press under 350 ms is a tap; taps at most 600 ms apart extend the streak.
            if (duration < 350) {
                val now = System.currentTimeMillis()
                // The gap is measured between release times, e.g. releases at 1000, 1500 and 2050
                // ms make three taps.
                if (now - timeStore.longValue <= 600) {
                    clock.intValue = clock.intValue + 1
                } else {
                    clock.intValue = 1
                }
                timeStore.longValue = now

                if (clock.intValue >= 3) {
                    // Reset before the callback so the next tap starts a new streak.
                    clock.intValue = 0
                    onFinished()
                }
            } else {
                // A long press breaks the streak.
                clock.intValue = 0
            }
        }
    }
}
