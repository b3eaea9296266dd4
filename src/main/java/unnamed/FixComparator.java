package unnamed;

import java.util.Comparator;

/**
 * A compiled comparator lambda; the variant picks what it compares (12: gate lines by sectorIndex).
 */
public final class FixComparator implements Comparator<Object> {
    public final int variant;

    public FixComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((LineSegment) a).sectorIndex, ((LineSegment) b).sectorIndex);
    }
}
