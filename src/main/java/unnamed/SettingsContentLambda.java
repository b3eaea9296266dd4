/*
 * Draws the control at the end of one settings row, picking the row by kind. Kind 0 shows a USB
 * connect button, but only while the receiver is attached and needs permission. Kind 1 shows the
 * licence key, masked, or CHANGE when there is no key. Every other kind draws the custom lap time
 * field. first and second are cast per kind, so the values passed in must match the kind.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Row controls by kind: 0 the USB receiver (CONNECT once one is detected), 1 the licence key
 * (masked, CHANGE opens the licence dialog), 2 the custom lap time field.
 */
public final class SettingsContentLambda implements Function2 {
    private final Object first;
    private final int kind;
    private final Object second;

    public SettingsContentLambda(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0: {
                Context context = (Context) first;
                UsbInfo usb = (UsbInfo) ((State) second).getValue();
                // In every other USB state this slot draws nothing.
                if (usb.status == Ready.ATTACHED_NEEDS_PERMISSION) {
                    SettingsRows.button("CONNECT", () -> {
                        try {
                            UsbGpsManager.connect(context);
                        } catch (java.io.IOException e) {
                            UsbGpsManager.stop();
                        }
                        return Unit.INSTANCE;
                    }, composer, 0);
                }
                break;
            }
            case 1: {
                LicenseState license = (LicenseState) first;
                String key = license == null ? "" : license.key;
                // A key "ABCD1234" shows as "••••1234"; "AB12" is shown whole; a null licence
                // gives "", so the label becomes CHANGE.
                String masked = key.length() <= 4 ? key : "••••" + key.substring(key.length() - 4);
                SettingsRows.button(masked.isEmpty() ? "CHANGE" : masked, (Function0) second, composer, 0);
                break;
            }
            // Covers kind 2 and any other value.
            default:
                SettingsComponents.lapTimeField((String) first, (Action) second, composer, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
