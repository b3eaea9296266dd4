package unnamed

import androidx.compose.runtime.MutableState

/** Navigation from the track list; kind 2 opens the chosen track's screen. */
class OpenTrackDetail(private val route: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(trackId: Any?): Any? {
        route.value = DetailRoute(trackId as String)
        return Unit
    }
}
