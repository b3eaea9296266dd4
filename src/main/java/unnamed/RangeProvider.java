package unnamed;

import java.util.List;
import java.util.function.Supplier;

/**
 * A scrolled list as the scroll thresholds read it: the index of its first visible item and the
 * current layout of its visible items (each a Bound).
 */
public abstract class RangeProvider {
    public final Supplier<Layout> source;

    protected RangeProvider(Supplier<Layout> source) {
        this.source = source;
    }

    /** The index of the first visible item. */
    public abstract int lowerBound();

    /** The visible items of one layout pass, in order. */
    public static final class Layout {
        public final List<Bound> items;

        public Layout(List<Bound> items) {
            this.items = items;
        }
    }
}
