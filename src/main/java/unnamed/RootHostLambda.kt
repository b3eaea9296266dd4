package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One-argument functions of the root host: 0 a DisposableEffect that shows the language notice
 * again each time the app comes to the foreground, 1 stores the chosen language; 4 the track
 * list's LazyColumn content, one trackItem per track, a tap hands its id to second.
 */
class RootHostLambda(private val first: Any?, private val kind: Int, private val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val lifecycle = (first as LifecycleOwner).lifecycle
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) (second as MutableState<Any?>).value = true
            }
            lifecycle.addObserver(observer)
            object : DisposableEffectResult {
                override fun dispose() = lifecycle.removeObserver(observer)
            }
        }
        4 -> (arg as LazyListScope).items((first as List<TrackInfo>).size) { index ->
            val track = (first as List<TrackInfo>)[index]
            AppUtilsKt.trackItem(track, { (second as (Any?) -> Any?)(track.id) }, currentComposer, 0)
        }
        else -> (first as CoroutineScope).launch { (second as LanguageStore).select((arg as AppLanguage).code) }
    }
}
