/*
 * Stores the arguments of one of two composable calls and replays that call when it is invoked
 * with a Composer. The constructor used sets kind, which picks the target call and fixes which
 * concrete types the generic fields hold.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeAction implements BiCallback {
    /**
     * 0 means numberField with two Strings, a boolean and an Action. 1 means showEndControl with
     * two ClickHandlers, a boolean and a Modifier.
     */
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final int flags;

    public ComposeAction(ClickHandler handler, boolean isComplete, ClickHandler extraCallback, Modifier modifier, int flags) {
        this.kind = 1;
        this.first = handler;
        this.flag = isComplete;
        this.second = extraCallback;
        this.third = modifier;
        this.flags = flags;
    }

    public ComposeAction(String sessionId, String label, boolean isDismissible, Action exportCallback, int flags) {
        this.kind = 0;
        this.first = sessionId;
        this.second = label;
        this.flag = isDismissible;
        this.third = exportCallback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object token) {
        // Each branch casts the fields back to the types its constructor stored and ORs bit 0 into
        // the flags before calling updateChangedFlags. The Integer argument is only cast and
        // null-checked.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) value;
                ((Integer) token).getClass();
                int changed = ChangedFlags.updateChangedFlags(this.flags | 1);
                GateInputs.numberField((String) this.first, (String) this.second, this.flag, (Action) this.third, composer, changed);
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) value;
                ((Integer) token).getClass();
                int changed2 = ChangedFlags.updateChangedFlags(this.flags | 1);
                TimingUi.showEndControl((ClickHandler) this.first, this.flag, (ClickHandler) this.second, (Modifier) this.third, composer2, changed2);
                return UnitValue.INSTANCE;
            }
        }
    }
}
