package unnamed;

import kotlin.ResultKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.MutableState;

/**
 * Result helpers of the Kotlin runtime.
 */
public final class Jz {
    private Jz() {
    }

    /**
     * Throws the exception of result when it is a failure (Kotlin's throwOnFailure).
     */
    public static void u(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Compose's mutableStateOf(value, policy). */
    public static MutableState r(Object value, SnapshotMutationPolicy policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    /** The track map card (HudOverlayContent variant 0). */
    public static void TrackMapCard(java.util.List points, java.util.List overlays, LabeledValue center, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        HudContentPartsKt.trackMapCard(points, overlays, center, modifier, composer, changed);
    }
}
