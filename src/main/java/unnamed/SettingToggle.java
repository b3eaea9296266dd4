/*
 * A small function object whose behavior depends on kind. Kinds 0 to 3 write enabled into the
 * received object through d, each under its own fixed key from Closeables. Every other kind
 * returns a Boolean that is true when enabled is set or the given mode is ComparisonMode.SESSION.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SettingToggle implements gm {
    public final int kind;
    public final boolean enabled;

    public SettingToggle(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object k(Object obj) {
        switch (kind) {
            case 0:
                sz prefs = (sz) obj;
                Intrinsics.checkNotNullParameter(prefs, "it");
                // The write branches return uU.a rather than anything d produces.
                prefs.d(Closeables.primaryToggleKey, enabled);
                return uU.a;
            case 1:
                sz prefs2 = (sz) obj;
                Intrinsics.checkNotNullParameter(prefs2, "it");
                prefs2.d(Closeables.secondaryToggleKey, enabled);
                return uU.a;
            case 2:
                sz prefs3 = (sz) obj;
                Intrinsics.checkNotNullParameter(prefs3, "it");
                prefs3.d(Closeables.tertiaryToggleKey, enabled);
                return uU.a;
            case 3:
                sz prefs4 = (sz) obj;
                Intrinsics.checkNotNullParameter(prefs4, "it");
                prefs4.d(Closeables.quaternaryToggleKey, enabled);
                return uU.a;
            case 4:
                ComparisonMode mode = (ComparisonMode) obj;
                Intrinsics.checkNotNullParameter(mode, "mode");
                // Example: with enabled false, SESSION gives true and any other mode gives false;
                // with enabled true the result is always true.
                return enabled || mode == ComparisonMode.SESSION;
            default:
                // Any kind above 4 behaves exactly like kind 4.
                ComparisonMode mode2 = (ComparisonMode) obj;
                Intrinsics.checkNotNullParameter(mode2, "mode");
                return enabled || mode2 == ComparisonMode.SESSION;
        }
    }
}
