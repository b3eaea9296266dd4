/*
 * Captures the arguments of one trackMapCard call and replays them whenever it is invoked with a
 * composer, so the same card can be composed again from the stored lists, state, modifier and
 * flags. Both mode branches make the identical call and return uU.a.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

public final class ContentInvoker implements Function2 {
    public final List items;
    public final List options;
    /**
     * Stored as given; the |1 in invoke works on a copy, so repeated invokes start from the same
     * bits.
     */
    public final int flags;
    public final LabeledValue state;
    public final Modifier modifier;
    public final int mode;

    /**
     * Parameter order differs from field order: the fifth argument becomes flags and mode comes
     * last.
     */
    public ContentInvoker(List list, List list2, LabeledValue composeState, Modifier modifier, int i, int mode) {
        this.mode = mode;
        this.items = list;
        this.options = list2;
        this.state = composeState;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer2, Object changed) {
        // Any mode other than 0 takes the default branch, which makes the same call with the same
        // stored values.
        switch (mode) {
            case 0:
                Composer composer = (Composer) composer2;
                ((Number) changed).intValue();
                List items = this.items;
                List options = this.options;
                LabeledValue composeState = this.state;
                Modifier modifier = this.modifier;
                int flags = this.flags;
                // The low bit is forced on in the flags before they pass through ChangedFlags.updateChangedFlags. The result
                // is always uU.a.
                HudContentPartsKt.trackMapCard(items, options, composeState, modifier, composer, ChangedFlags.updateChangedFlags(flags | 1));
                return uU.a;
            default:
                Composer composer3 = (Composer) composer2;
                ((Number) changed).intValue();
                List items2 = this.items;
                List options2 = this.options;
                LabeledValue composeState2 = this.state;
                Modifier modifier2 = this.modifier;
                int flags2 = this.flags;
                HudContentPartsKt.trackMapCard(items2, options2, composeState2, modifier2, composer3, ChangedFlags.updateChangedFlags(flags2 | 1));
                return uU.a;
        }
    }
}
