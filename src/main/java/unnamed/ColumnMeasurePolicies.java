/*
 * Gives the measure policy a Column lays out its children with, from either a vertical arrangement
 * or a fixed gap, plus a horizontal alignment.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;

/**
 * Compose's Column measure policy.
 */
public final class ColumnMeasurePolicies {
    private ColumnMeasurePolicies() {
    }

    /**
     * Compose's changed flags go through untouched to ColumnKt.
     */
    public static MeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** The same with a SizeSpec gap (spacedBy). */
    public static MeasurePolicy measurePolicy(SizeSpec spacing, Alignment.Horizontal alignment, Composer composer, int changed) {
        // The gap's space is wrapped in a Spacing, then passed on with the same alignment,
        // composer and flags.
        return measurePolicy(new Spacing(spacing.space), alignment, composer, changed);
    }
}
