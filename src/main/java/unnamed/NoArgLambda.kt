package unnamed

import androidx.compose.runtime.mutableStateOf

/** No-argument functions: 0 the root host's first route state (the track list), 1 does nothing (swallows a click). */
class NoArgLambda(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> mutableStateOf<Route>(HomeRoute)
        else -> Unit
    }
}
