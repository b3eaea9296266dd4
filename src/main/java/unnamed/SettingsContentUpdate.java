/*
 * Restart block for settingsContent. It holds the twenty arguments of the last call plus two flag
 * words. invoke passes them back in the same order with the composer. Only the first flag word
 * gets the low bit ORed in; both words go through updateChangedFlags. The second argument of
 * invoke is ignored.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of SettingsComponents.settingsContent: reruns it with the same twenty arguments.
 */
public final class SettingsContentUpdate implements Function2 {
    private final String trackId;
    private final KartingSettings settings;
    private final String customLapTime;
    private final boolean licensed;
    private final LicenseState licenseState;
    private final boolean developerMode;
    /**
     * These ten handlers share one type, so swapping two of them here or in the constructor still
     * compiles but wires a row to the wrong setting.
     */
    private final Action onSectorRef, onDeltaRef, onCustomLapTime, onLapFlashPrOnly, onSpeedUnit, onDriverName, onTeamName, onDemoMode, onApexTimingEnabled, onLocationSourceModeToggle;
    /**
     * The four plain callbacks take no value; each is passed on unchanged.
     */
    private final Function0 onResetAllTimeBests, onImportGpx, onSeedDemoHistory, onOpenLicenseDialog;
    /**
     * The flags arrive in two words: changed covers the first group of arguments and changed1 the
     * rest, and they are rebuilt separately at restart.
     */
    private final int changed, changed1;

    /**
     * The constructor's parameter order differs from the field order: onLocationSourceModeToggle
     * comes after the three callbacks rather than with the other handlers. The call in invoke
     * keeps the constructor's order.
     */
    public SettingsContentUpdate(String trackId, KartingSettings settings, String customLapTime, boolean licensed, LicenseState licenseState,
            boolean developerMode, Action onSectorRef, Action onDeltaRef, Action onCustomLapTime, Action onLapFlashPrOnly, Action onSpeedUnit,
            Action onDriverName, Action onTeamName, Action onDemoMode, Action onApexTimingEnabled, Function0 onResetAllTimeBests, Function0 onImportGpx,
            Function0 onSeedDemoHistory, Action onLocationSourceModeToggle, Function0 onOpenLicenseDialog, int changed, int changed1) {
        this.trackId = trackId;
        this.settings = settings;
        this.customLapTime = customLapTime;
        this.licensed = licensed;
        this.licenseState = licenseState;
        this.developerMode = developerMode;
        this.onSectorRef = onSectorRef;
        this.onDeltaRef = onDeltaRef;
        this.onCustomLapTime = onCustomLapTime;
        this.onLapFlashPrOnly = onLapFlashPrOnly;
        this.onSpeedUnit = onSpeedUnit;
        this.onDriverName = onDriverName;
        this.onTeamName = onTeamName;
        this.onDemoMode = onDemoMode;
        this.onApexTimingEnabled = onApexTimingEnabled;
        this.onResetAllTimeBests = onResetAllTimeBests;
        this.onImportGpx = onImportGpx;
        this.onSeedDemoHistory = onSeedDemoHistory;
        this.onLocationSourceModeToggle = onLocationSourceModeToggle;
        this.onOpenLicenseDialog = onOpenLicenseDialog;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The arguments must stay in settingsContent's parameter order. Only changed gets bit 1
        // ORed in; for example, a changed1 of 0 goes into updateChangedFlags as 0.
        SettingsComponents.settingsContent(trackId, settings, customLapTime, licensed, licenseState, developerMode, onSectorRef, onDeltaRef,
                onCustomLapTime, onLapFlashPrOnly, onSpeedUnit, onDriverName, onTeamName, onDemoMode, onApexTimingEnabled, onResetAllTimeBests,
                onImportGpx, onSeedDemoHistory, onLocationSourceModeToggle, onOpenLicenseDialog, (Composer) composer,
                ChangedFlags.updateChangedFlags(changed | 1), ChangedFlags.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}
