package unnamed

import androidx.compose.runtime.currentComposer

/** What the HUD theme wraps (HudTheme.HudThemeContent): the app's root host. */
object ThemeLocals {
    @JvmField
    val COLOR_SCHEME = LocalKey { ComposeScreenHost.Content(0, currentComposer) }
}
