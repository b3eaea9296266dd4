package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The reference choice of the sector delta (which 0) or the lap delta (which 1). Without a licence
 * only SESSION may be chosen (SettingToggle kind 4); another choice opens the licence dialog.
 */
public final class DeltaLambda implements Function2 {
    private final KartingSettings settings;
    private final Action onChange;
    private final boolean licensed;
    private final Function0 onOpenLicenseDialog;
    private final int which;

    public DeltaLambda(KartingSettings settings, Action onChange, boolean licensed, Function0 onOpenLicenseDialog, int which) {
        this.settings = settings;
        this.onChange = onChange;
        this.licensed = licensed;
        this.onOpenLicenseDialog = onOpenLicenseDialog;
        this.which = which;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        SettingToggle allowed = new SettingToggle(4, licensed);
        Function1 onSelect = mode -> {
            if ((Boolean) allowed.invoke(mode)) {
                onChange.invoke(mode);
            } else {
                onOpenLicenseDialog.invoke();
            }
            return Unit.INSTANCE;
        };
        SettingsRows.choices(SettingsComponents.referenceModes, which == 0 ? settings.sectorRef : settings.deltaRef, onSelect, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
