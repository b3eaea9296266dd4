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
}
