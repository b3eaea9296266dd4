/*
 * Holds three float constants and a bounds check.
 */
package unnamed;

import java.util.List;

public abstract class SpeedThresholds {
    public static final float highThreshold = 2500;
    public static final float lowThreshold = 1500;
    public static final float hysteresis = 50;

    /**
     * Accepts i from the provider's lower bound up to the upper end of the last item, or up to 0
     * when there are no items. For example, lower 2 with last upper 9 accepts 2 through 9
     * inclusive.
     */
    public static final boolean isIndexInBounds(RangeProvider rangeProvider, int i) {
        int lower = rangeProvider.lowerBound();
        Bound bound = (Bound) CollectionOps.lastOrNull((List) rangeProvider.source.get().items);
        return i <= (bound != null ? bound.upper : 0) && lower <= i;
    }
}
