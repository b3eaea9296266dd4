/*
 * Interface with a single isOpen query that also holds shared Compose alignment constants.
 */
package unnamed;

import androidx.compose.ui.Alignment;

public interface Gate {
    boolean isOpen();

    // Compose's Alignment constants under the names the HUD files use.
    Alignment CENTER = Alignment.Companion.getCenter();
    Alignment TOP_LEFT = Alignment.Companion.getTopStart();
    Alignment TOP_RIGHT = Alignment.Companion.getTopEnd();
    Alignment BOTTOM_LEFT = Alignment.Companion.getBottomStart();
    /**
     * TOP_CENTER is a horizontal-only centering and HORIZONTAL_START a vertical-only top
     * alignment, whatever their names suggest.
     */
    Alignment.Horizontal TOP_CENTER = Alignment.Companion.getCenterHorizontally();
    Alignment.Vertical HORIZONTAL_START = Alignment.Companion.getTop();
}
