package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The control of one settings row, picked by kind: 0 team name, 1 external GPS on/off, 2 Apex
 * timing on/off, 3 demo mode on/off, 4 speed unit, 5 lap flash on PRs only, 6 driver name.
 * onChange gets the row's new value.
 */
public final class SettingsLambda implements Function2 {
    private final int kind;
    private final Action onChange;
    private final KartingSettings settings;

    public SettingsLambda(int kind, Action onChange, KartingSettings settings) {
        this.kind = kind;
        this.onChange = onChange;
        this.settings = settings;
    }

    @Override
    public Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                SettingsComponents.textInputField(0, composer, onChange, settings.teamName, "Team");
                break;
            case 1:
                SettingsRows.toggle("external_usb".equals(settings.locationSourceMode), onChange, composer, 0);
                break;
            case 2:
                SettingsRows.toggle(settings.apexTimingEnabled, onChange, composer, 0);
                break;
            case 3:
                SettingsRows.toggle(settings.demoMode, onChange, composer, 0);
                break;
            case 4:
                SettingsRows.choices(SettingsComponents.speedUnitOptions, settings.speedUnit, onChange, composer, 0);
                break;
            case 5:
                SettingsRows.toggle(settings.lapFlashPrOnly, onChange, composer, 0);
                break;
            default:
                SettingsComponents.textInputField(0, composer, onChange, settings.driverName, "Driver");
                break;
        }
        return Unit.INSTANCE;
    }
}
