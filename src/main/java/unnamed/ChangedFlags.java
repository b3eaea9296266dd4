/*
 * Forwards to the Compose runtime's updateChangedFlags, which restart blocks call to adapt
 * captured changed flags before rerunning a composable.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose's changed-flags helper (androidx.compose.runtime.updateChangedFlags).
 */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
