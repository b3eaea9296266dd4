package unnamed;

import java.util.Comparator;

/**
 * The report sort orders, chosen by index: 7 puts kart summaries fastest best lap first.
 */
public final class FixComparator implements Comparator {
    public final int index;

    public FixComparator(int index) {
        this.index = index;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (index) {
            case 7:
                return Long.compare(((KartSummary) a).bestLap, ((KartSummary) b).bestLap);
            case 11:
                // Laps in driven order.
                return Long.compare(((Lap) a).completedAt, ((Lap) b).completedAt);
            case 12:
                // Gate lines by sectorIndex.
                return Integer.compare(((LineSegment) a).sectorIndex, ((LineSegment) b).sectorIndex);
            default:
                throw new IllegalStateException("no sort order " + index);
        }
    }
}
