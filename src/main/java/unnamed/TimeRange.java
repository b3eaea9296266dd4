package unnamed;

public final class TimeRange {
    public final long startNanos;
    public final long endNanos;
    public TimeRange(int i, long startNanos, long endNanos) {
        this.startNanos = startNanos;
        this.endNanos = endNanos;
    }
}
