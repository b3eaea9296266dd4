package unnamed;

import androidx.compose.ui.Alignment;

/**
 * Compose's Alignment constants.
 */
public final class T0 {
    /** Alignment.TopStart */
    public static final Alignment e = Alignment.Companion.getTopStart();

    private T0() {
    }

    /** The settings DataStore's delegate. */
    public static final SettingsStoreAccess I = SettingsStoreAccess.INSTANCE;

    /** Alignment.Start */
    public static final Alignment.Horizontal p = Alignment.Companion.getStart();
    /** Alignment.CenterVertically */
    public static final Alignment.Vertical n = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical o = n;
}
