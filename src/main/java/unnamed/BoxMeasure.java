/*
 * Gives Java callers static access to Compose's Box measure policy. boxPolicy forwards to BoxKt,
 * which may hand back a shared cached policy for common alignments.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Compose's Box measure policy, for the Kotlin caller (BoxKt.maybeCachedBoxMeasurePolicy).
 */
public final class BoxMeasure {
    private BoxMeasure() {
    }

    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
