package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The PRO status badge of a licensed device.
 */
public final class StatusBadges {
    public static final Function2 activated = (composer, changed) -> {
        SettingsRows.label("ACTIVATED", HudTheme.mint, (Composer) composer, 0);
        return Unit.INSTANCE;
    };

    private StatusBadges() {
    }
}
