package unnamed;

import java.util.Comparator;

/**
 * Orders corners (apex outline index, total turn) in driving order: by how far the apex lies
 * from the start/finish index around the closed outline, in the lap's direction.
 */
public final class CornerComparator implements Comparator {
    public final int startIndex;
    public final int trackSize;
    public final boolean forward;

    public CornerComparator(int startIndex, int trackSize, boolean forward) {
        this.startIndex = startIndex;
        this.trackSize = trackSize;
        this.forward = forward;
    }

    private int distance(Object corner) {
        int apex = ((Number) ((LabeledValue) corner).first).intValue();
        int steps = forward ? apex - startIndex : startIndex - apex;
        return ((steps % trackSize) + trackSize) % trackSize;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(distance(a), distance(b));
    }
}
