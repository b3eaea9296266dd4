/*
 * Gives static access to a row's measure policy. rowPolicy passes the horizontal arrangement,
 * vertical alignment, composer and changed flags straight to Compose's rowMeasurePolicy. measure
 * takes an arrangement of any type and hands it to TrackUiKt.rowPolicyOf.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Compose's Row measure policy (rowMeasurePolicy).
 */
public final class RowPolicy {
    private RowPolicy() {
    }

    public static MeasurePolicy rowPolicy(Arrangement.Horizontal spacing, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(spacing, alignment, composer, changed);
    }

    /** The same, with a SizeSpec gap or a real arrangement. */
    public static RowMeasurePolicy measure(Object arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return TrackUiKt.rowPolicyOf(arrangement, alignment, composer, changed);
    }
}
