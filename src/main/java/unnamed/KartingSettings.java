/*
 * A value type with final fields that holds the karting preferences: screen order and enabled
 * screens, the sector and delta comparison modes, the speed unit, the location source, several
 * switches, and the driver and team names. The no-argument constructor builds the defaults.
 * equals, hashCode and toString each cover all twelve fields, so two settings are equal only when
 * every field matches.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import java.util.Arrays;

public final class KartingSettings {
    public final List screenOrder;
    public final Set screenEnabled;
    public final ComparisonMode sectorRef;
    public final ComparisonMode deltaRef;
    public final SpeedUnit speedUnit;
    public final boolean lapFlashPrOnly;
    public final String locationSourceMode;
    public final boolean demoMode;
    public final String driverName;
    public final String teamName;
    public final boolean apexTimingEnabled;
    public final boolean devToolsUnlocked;

    /**
     * The eight screen identifiers. They serve as the default order and the default enabled set,
     * and orderScreens uses them to drop unknown names and append missing ones. Arrays.asList
     * gives a fixed-size list, so adding to it or removing from it throws.
     */
    public static final List defaultScreens = Arrays.asList(new String[]{"delta", "timing", "gforce", "minimal", "trackmap", "steering", "position", "qualifying"});

    /**
     * The eight object arguments are checked for null; the four booleans need no check. The list
     * and set are stored as passed, not copied.
     */
    public KartingSettings(List screenOrder, Set screenEnabled, ComparisonMode sectorRef, ComparisonMode deltaRef, SpeedUnit speedUnit, boolean lapFlashPrOnly, String locationSourceMode, boolean demoMode, String driverName, String teamName, boolean apexTimingEnabled, boolean devToolsUnlocked) {
        Checks.checkNotNullParameter(screenOrder, "screenOrder");
        Checks.checkNotNullParameter(screenEnabled, "screenEnabled");
        Checks.checkNotNullParameter(sectorRef, "sectorRef");
        Checks.checkNotNullParameter(deltaRef, "deltaRef");
        Checks.checkNotNullParameter(speedUnit, "speedUnit");
        Checks.checkNotNullParameter(locationSourceMode, "locationSourceMode");
        Checks.checkNotNullParameter(driverName, "driverName");
        Checks.checkNotNullParameter(teamName, "teamName");
        this.screenOrder = screenOrder;
        this.screenEnabled = screenEnabled;
        this.sectorRef = sectorRef;
        this.deltaRef = deltaRef;
        this.speedUnit = speedUnit;
        this.lapFlashPrOnly = lapFlashPrOnly;
        this.locationSourceMode = locationSourceMode;
        this.demoMode = demoMode;
        this.driverName = driverName;
        this.teamName = teamName;
        this.apexTimingEnabled = apexTimingEnabled;
        this.devToolsUnlocked = devToolsUnlocked;
    }

    /**
     * Defaults: all eight screens in order and all of them enabled, SESSION for both comparisons,
     * KMH, lapFlashPrOnly on, the "internal" location source, demo off, blank names, apex timing
     * on and dev tools locked.
     */
    public KartingSettings() {
        this(defaultScreens, CollectionOps.toSet(defaultScreens), ComparisonMode.SESSION, ComparisonMode.SESSION, SpeedUnit.KMH, true, "internal", false, "", "", true, false);
    }

    /**
     * Enums are compared by identity, and the collections and strings are compared through
     * Checks.areEqual.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KartingSettings)) {
            return false;
        }
        KartingSettings kartingSettings = (KartingSettings) obj;
        return Checks.areEqual(this.screenOrder, kartingSettings.screenOrder) && Checks.areEqual(this.screenEnabled, kartingSettings.screenEnabled) && this.sectorRef == kartingSettings.sectorRef && this.deltaRef == kartingSettings.deltaRef && this.speedUnit == kartingSettings.speedUnit && this.lapFlashPrOnly == kartingSettings.lapFlashPrOnly && Checks.areEqual(this.locationSourceMode, kartingSettings.locationSourceMode) && this.demoMode == kartingSettings.demoMode && Checks.areEqual(this.driverName, kartingSettings.driverName) && Checks.areEqual(this.teamName, kartingSettings.teamName) && this.apexTimingEnabled == kartingSettings.apexTimingEnabled && this.devToolsUnlocked == kartingSettings.devToolsUnlocked;
    }

    /**
     * Folds the fields from screenOrder through apexTimingEnabled in that order, with 31 as the
     * multiplier at each step. devToolsUnlocked is added last without a multiply. Settings that
     * are equal by equals therefore hash alike.
     */
    public int hashCode() {
        return Boolean.hashCode(this.devToolsUnlocked) + HashUtils.mixBoolean(FloatHashUtils.mixString(FloatHashUtils.mixString(HashUtils.mixBoolean(FloatHashUtils.mixString(HashUtils.mixBoolean((this.speedUnit.hashCode() + ((this.deltaRef.hashCode() + ((this.sectorRef.hashCode() + ((this.screenEnabled.hashCode() + (this.screenOrder.hashCode() * 31)) * 31)) * 31)) * 31)) * 31, 31, this.lapFlashPrOnly), 31, this.locationSourceMode), 31, this.demoMode), 31, this.driverName), 31, this.teamName), 31, this.apexTimingEnabled);
    }

    public String toString() {
        return "KartingSettings(screenOrder=" + this.screenOrder + ", screenEnabled=" + this.screenEnabled + ", sectorRef=" + this.sectorRef + ", deltaRef=" + this.deltaRef + ", speedUnit=" + this.speedUnit + ", lapFlashPrOnly=" + this.lapFlashPrOnly + ", locationSourceMode=" + this.locationSourceMode + ", demoMode=" + this.demoMode + ", driverName=" + this.driverName + ", teamName=" + this.teamName + ", apexTimingEnabled=" + this.apexTimingEnabled + ", devToolsUnlocked=" + this.devToolsUnlocked + ")";
    }
}
