package unnamed;

import java.util.List;

/**
 * Distance driven, integrated from GPS speed.
 */
public final class DistanceMath {
    private DistanceMath() {
    }

    /**
     * Cumulative metres at each (time ms, speed m/s) sample, starting at 0: each step adds the mean
     * of the two speeds (or the one known) times the elapsed time; a step with no speed or no
     * forward time adds nothing.
     */
    public static double[] cumulativeDistances(List samples) {
        double[] distances = new double[samples.size()];
        for (int i = 1; i < distances.length; i++) {
            LabeledValue previous = (LabeledValue) samples.get(i - 1);
            LabeledValue current = (LabeledValue) samples.get(i);
            double seconds = (((Number) current.first).longValue() - ((Number) previous.first).longValue()) / 1000.0;
            Number from = (Number) previous.second;
            Number to = (Number) current.second;
            double speed = from != null && to != null ? (from.doubleValue() + to.doubleValue()) / 2.0
                    : from != null ? from.doubleValue() : to != null ? to.doubleValue() : 0.0;
            distances[i] = distances[i - 1] + (seconds > 0.0 ? speed * seconds : 0.0);
        }
        return distances;
    }
}
