/*
 * Restarts SettingsComponents.lapTimeField when Compose recomposes its scope, with the text and
 * onValueChange captured at the first call.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of SettingsComponents.lapTimeField (variant 7): reruns it with the same arguments.
 */
public final class TextFieldUpdate implements Function2 {
    private final int changed;
    private final int variant;
    private final String text;
    private final Function1 onValueChange;

    public TextFieldUpdate(int changed, int variant, String text, Function1 onValueChange) {
        this.changed = changed;
        this.variant = variant;
        this.text = text;
        this.onValueChange = onValueChange;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 1 is set before the flags pass through updateChangedFlags, as Compose restart blocks
        // do, so the rerun is forced rather than skipped; onValueChange must be an Action or the
        // cast throws.
        SettingsComponents.lapTimeField(text, (Action) onValueChange, (Composer) composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
