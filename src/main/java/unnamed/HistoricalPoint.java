package unnamed;

/**
 * One historical sample of a pointer (Compose ui HistoricalChange): its time and position, and the
 * position before any mapping.
 */
public final class HistoricalPoint {
    public final long uptimeMillis;
    public final long position;
    public final long originalEventPosition;

    public HistoricalPoint(long uptimeMillis, long position, long originalEventPosition) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.originalEventPosition = originalEventPosition;
    }
}
