package unnamed

import androidx.compose.runtime.Composer

/** Restart lambdas of root composables; kind 0 recomposes ComposeScreenHost.Content. */
class ScreenHostRestart(private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ComposeScreenHost.Content(changed or 1, composer)
    }
}
