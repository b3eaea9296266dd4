/*
 * Acts as the Compose restart block for SettingsComponents.resetButton: when the runtime reruns
 * this scope, it calls invoke with the composer, and resetButton runs again with the stored reset
 * callback.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of SettingsComponents.resetButton (variant 3): reruns it with the same callback.
 */
public final class ButtonUpdate implements Function2 {
    private final int changed;
    private final int variant;
    private final Function0 onReset;

    public ButtonUpdate(int changed, int variant, Function0 onReset) {
        this.changed = changed;
        this.variant = variant;
        this.onReset = onReset;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting bit 0 forces the rerun instead of a skip, and the runtime's second argument is
        // ignored in favour of the captured flags.
        SettingsComponents.resetButton(onReset, (Composer) composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
