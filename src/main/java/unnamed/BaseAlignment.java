package unnamed;

import androidx.compose.ui.Alignment;

/**
 * Compose's Alignment constants.
 */
public final class BaseAlignment {
    /** Alignment.TopStart, Box's default content alignment. */
    public static final Alignment OUTSIDE_VALUE = Alignment.Companion.getTopStart();
    /** Alignment.CenterStart */
    public static final Alignment CENTER_START = Alignment.Companion.getCenterStart();
    /** Alignment.Start, Column's default horizontal alignment. */
    public static final Alignment.Horizontal TOP_START = Alignment.Companion.getStart();

    private BaseAlignment() {
    }
}
