package unnamed

import androidx.compose.runtime.MutableState

/** Navigation from a track route: 3 from the track screen to its live HUD, 4 from the live HUD back to the track screen. */
class nj(private val current: Route, private val kind: Int, private val route: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        route.value = when (kind) {
            3 -> ItemRoute((current as DetailRoute).argument)
            else -> DetailRoute((current as ItemRoute).argument)
        }
        return Unit
    }
}
