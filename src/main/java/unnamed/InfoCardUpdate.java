/*
 * Holds the arguments of one SettingsComponents.textInputField call so that invoking it with a
 * Composer reruns that call; the second invoke argument is ignored and the result is always Unit.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Restart block of SettingsComponents.textInputField: reruns it with the same arguments.
 */
public final class InfoCardUpdate implements Function2 {
    private final String text;
    private final String placeholder;
    private final Action onValueChange;
    private final int changed;

    public InfoCardUpdate(String text, String placeholder, Action onValueChange, int changed) {
        this.text = text;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The lowest bit is set on the saved changed flags on every rerun, and the arguments go in
        // textInputField's order, not the constructor's.
        SettingsComponents.textInputField(ChangedFlags.updateChangedFlags(changed | 1), (Composer) composer, onValueChange, text, placeholder);
        return Unit.INSTANCE;
    }
}
