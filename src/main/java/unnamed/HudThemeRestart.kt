package unnamed

import androidx.compose.runtime.Composer

/** HudTheme.HudThemeContent's restart block: runs it again with the caller's flags. */
class HudThemeRestart(private val flags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = HudTheme.HudThemeContent(ChangedFlags.updateChangedFlags(flags or 1), composer)
}
