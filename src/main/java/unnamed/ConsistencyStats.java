package unnamed;

/**
 * Lap-time consistency of a session's flying laps: standard deviation (ms), that as a share of the
 * mean, the share of laps within 1.5% of the best, and the best mean of three consecutive laps
 * (ms; null with fewer than three laps).
 */
public final class ConsistencyStats {
    public final double stdDevMs;
    public final double coefficientOfVariation;
    public final double withinTolerance;
    public final Long bestThreeLapAverage;

    public ConsistencyStats(double stdDevMs, double coefficientOfVariation, double withinTolerance, Long bestThreeLapAverage) {
        this.stdDevMs = stdDevMs;
        this.coefficientOfVariation = coefficientOfVariation;
        this.withinTolerance = withinTolerance;
        this.bestThreeLapAverage = bestThreeLapAverage;
    }
}
