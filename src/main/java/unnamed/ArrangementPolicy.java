/*
 * Places children along a row: arrange fills outPositions from the children's sizes within
 * totalSize.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

/** Compose foundation Arrangement.Horizontal. */
public interface ArrangementPolicy {
    void arrange(Density density, int totalSize, int[] sizes, Direction dir, int[] outPositions);
}
