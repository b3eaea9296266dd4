package unnamed;

/**
 * One sector's best and median time over the timed laps, and the time lost (median minus best).
 */
public final class SectorGap {
    public final int sectorIndex;
    public final long best;
    public final long median;
    public final long timeLoss;

    public SectorGap(int sector, long best, long median, long timeLoss) {
        this.sectorIndex = sector;
        this.best = best;
        this.median = median;
        this.timeLoss = timeLoss;
    }
}
