/*
 * Draws the trailing control of one settings row as a composable lambda. kind picks the control,
 * and arg carries its click handler. For any kind other than 0 to 3, arg is instead the
 * LicenseState whose fingerprint is shown as a gray label.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Row actions by kind: 0 reset the all-time bests, 1 import a GPX lap, 2 seed demo history,
 * 3 activate a licence, 4 the device fingerprint (a LicenseState).
 */
public final class ActionRowLambda implements Function2 {
    private final int kind;
    private final Object arg;

    public ActionRowLambda(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * The second argument is ignored, and each child is called with a changed mask of 0.
     */
    @Override
    public Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                SettingsComponents.resetButton((Function0) arg, composer, 0);
                break;
            case 1:
                SettingsRows.button("IMPORT GPX", (Function0) arg, composer, 0);
                break;
            case 2:
                SettingsRows.button("SEED", (Function0) arg, composer, 0);
                break;
            case 3:
                SettingsRows.button("ACTIVATE", (Function0) arg, composer, 0);
                break;
            default:
                // A null arg shows an empty label instead of failing.
                SettingsRows.label(arg == null ? "" : ((LicenseState) arg).fingerprint, HudTheme.gray, composer, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
