package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Consistency figures of the report's summary over the flying laps (out-laps and in-laps left
 * out), in driven order.
 */
public final class ConsistencyCalculator {
    private ConsistencyCalculator() {
    }

    /** Null with fewer than two flying laps. */
    public static ConsistencyStats compute(List laps) {
        ArrayList<Long> times = new ArrayList<>();
        for (Object item : laps) {
            Lap lap = (Lap) item;
            if (!lap.isOutLap && !lap.isInLap) {
                times.add(lap.totalTimeMs);
            }
        }
        int n = times.size();
        if (n < 2) {
            return null;
        }
        double mean = 0.0;
        long best = Long.MAX_VALUE;
        for (long time : times) {
            mean += time / (double) n;
            best = Math.min(best, time);
        }
        double variance = 0.0;
        int within = 0;
        for (long time : times) {
            variance += (time - mean) * (time - mean) / n;
            if (time <= best * 1.015) {
                within++;
            }
        }
        Long bestThree = null;
        for (int i = 0; i + 2 < n; i++) {
            long average = (times.get(i) + times.get(i + 1) + times.get(i + 2)) / 3;
            if (bestThree == null || average < bestThree) {
                bestThree = average;
            }
        }
        double stdDev = Math.sqrt(variance);
        return new ConsistencyStats(stdDev, stdDev / mean, within / (double) n, bestThree);
    }
}
