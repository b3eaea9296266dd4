package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Restart block of HudTheme.HudThemeContent: reruns it with the caller's flags.
 */
public final class HudThemeRestart implements Function2 {
    private final int changed;

    public HudThemeRestart(int changed) {
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        HudTheme.HudThemeContent(ChangedFlags.updateChangedFlags(changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
