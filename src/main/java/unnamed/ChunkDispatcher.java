/*
 * Holds the arguments of one DeleteSessionButton call so the composition runtime can replay it
 * later with a Composer. The Integer argument is only cast and null-checked.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ChunkDispatcher implements BiCallback {
    public final Modifier window;
    public final ClickHandler payload;
    public final int start;
    public final int count;

    public ChunkDispatcher(Modifier modifier, ClickHandler onDelete, int count, int flags) {
        this.window = modifier;
        this.payload = onDelete;
        this.start = count;
        this.count = flags;
    }

    @Override
    public final Object invoke(Object value, Object token) {
        Composer composer = (Composer) value;
        ((Integer) token).getClass();
        // Bit 0 is set on the stored flags before they pass through updateChangedFlags, and the
        // result goes in as the changed mask.
        int changed = ChangedFlags.updateChangedFlags(this.start | 1);
        SessionComposablesKt.DeleteSessionButton(this.window, this.payload, composer, changed, this.count);
        return UnitValue.INSTANCE;
    }
}
