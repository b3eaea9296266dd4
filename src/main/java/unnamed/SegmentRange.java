package unnamed;

import kotlin.ranges.IntProgression;

/**
 * An int range from first to last (inclusive) with the given step.
 */
public final class SegmentRange extends IntProgression {
    public final int first;
    public final int last;

    public SegmentRange(int first, int last, int step) {
        super(first, last, step);
        this.first = getFirst();
        this.last = getLast();
    }

    @Override
    public IndexIterator iterator() {
        return new IndexIterator(getFirst(), getLast(), getStep());
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }
}
