/*
 * Holds a speed value, a modifier and changed bits, and when invoked with a composer calls
 * GuidePdf.speedReadout with them; the second argument is ignored and Unit is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SpeedReadoutContent implements TwoArgFunction {
    public final double value;
    public final Modifier modifier;
    public final int changed;

    public SpeedReadoutContent(double value, Modifier modifier, int changed) {
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Bit 0 is Compose's force flag; setting it asks the callee to run rather than skip.
        int flags = ChangedFlags.updateChangedFlags(this.changed | 1);
        GuidePdf.speedReadout(this.value, this.modifier, (Composer) composer, flags);
        return UnitValue.INSTANCE;
    }
}
