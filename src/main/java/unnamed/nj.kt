package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

/**
 * Navigation from a track route: 3 from the track screen to its live HUD, 4 from the live HUD back to the track screen;
 * kind 0 is the USB source's close handler: it cancels both of its jobs (current and route).
 */
class nj(private val current: Any?, private val kind: Int, private val route: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        if (kind == 0) {
            (current as Job).cancel(null)
            (route as Job).cancel(null)
            return Unit
        }
        (route as MutableState<Any?>).value = when (kind) {
            3 -> ItemRoute((current as DetailRoute).argument)
            else -> DetailRoute((current as ItemRoute).argument)
        }
        return Unit
    }
}
