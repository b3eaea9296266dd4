package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

/** The screen the root host shows once setup is done (ComposeScreenHost). */
sealed class Route

/** The track list. */
object HomeRoute : Route()

/** One track's screen; argument is the track id. */
data class DetailRoute(@JvmField val argument: String) : Route()

/** The live HUD of a session on the track argument. */
data class ItemRoute(@JvmField val argument: String) : Route()

typealias AnyState = MutableState<Any?>

typealias AnyFlow = Flow<Any?>

/** The prompt the root host shows over the routes: a newer version of the app. */
typealias Prompt = UpdateInfo
