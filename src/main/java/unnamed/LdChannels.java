package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The MoTeC channel builders, which stand in GateSeeder's companion, under the name the MoTeC
 * export calls them by.
 */
public final class LdChannels {
    private LdChannels() {
    }

    /**
     * createSeries with Kotlin's default-argument mask: bit 64 leaves isCircular false, bit 128
     * takes the first seven characters of the name as the short name.
     */
    public static Channel createSeries(String name, String unit, int rateHz, DataType dataType, List values, double durationS, boolean isCircular, String shortName, int defaults) {
        return GateSeeder.createSeries(name, unit, rateHz, dataType, new ArrayList(values), durationS,
                (defaults & 64) == 0 && isCircular, (defaults & 128) != 0 ? StringHelper.take(name, 7) : shortName);
    }

    public static Channel buildSeries(String name, List times, int rateHz, double durationS) {
        return GateSeeder.buildSeries(name, times, rateHz, durationS);
    }

    public static List<Double> computeLapDeltas(List fixes, List laps) {
        return GateSeeder.computeLapDeltas(fixes, laps);
    }

    public static double nanosToSeconds(long nanos, long baseNanos) {
        return GateSeeder.nanosToSeconds(nanos, baseNanos);
    }

    public static double interpolate(ArrayList values, double time, boolean isCircular) {
        return GateSeeder.interpolate(values, time, isCircular);
    }
}
