/*
 * Collects a stream of gyro readings and does two jobs for each one. It updates a decaying heading
 * integral held in the shared HeadingState and publishes it through HudStateStore.updateValue. It
 * also groups readings into buckets at least 50 ms long and appends one averaged GyroSampleEntity
 * for each closed bucket to samples. All running totals live in Ref boxes passed in by the
 * creator, so they persist across emit calls and stay readable by whoever holds them.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SampleAccumulator implements FlowCollector {
    public final Ref.ObjectRef lastTimestamp;
    public final HeadingState speedEstimate;
    public final Ref.ObjectRef sessionStart;
    public final Ref.IntRef sampleCount;
    public final Ref.DoubleRef distanceSum;
    public final Ref.DoubleRef altitudeSum;
    public final Ref.DoubleRef headingSum;
    public final Ref.LongRef elapsedNanos;
    public final ArrayList samples;
    public final String sessionName;

    public SampleAccumulator(Ref.ObjectRef lastTimestamp, HeadingState speedEstimate, Ref.ObjectRef sessionStart, Ref.IntRef sampleCount, Ref.DoubleRef distanceSum, Ref.DoubleRef altitudeSum, Ref.DoubleRef headingSum, Ref.LongRef elapsedNanos, ArrayList samples, String sessionName) {
        this.lastTimestamp = lastTimestamp;
        this.speedEstimate = speedEstimate;
        this.sessionStart = sessionStart;
        this.sampleCount = sampleCount;
        this.distanceSum = distanceSum;
        this.altitudeSum = altitudeSum;
        this.headingSum = headingSum;
        this.elapsedNanos = elapsedNanos;
        this.samples = samples;
        this.sessionName = sessionName;
    }

    @Override
    public final Object emit(Object value, hd continuation) {
        GyroReading sample = (GyroReading) value;
        Ref.ObjectRef lastTimestamp = this.lastTimestamp;
        Long prevTimestamp = (Long) lastTimestamp.element;
        lastTimestamp.element = Long.valueOf(sample.timestampNanos);
        // dt is the gap to the previous reading in seconds; the first reading has no predecessor
        // and gets 0.
        double dt = prevTimestamp != null ? (sample.timestampNanos - prevTimestamp.longValue()) / 1.0E9d : 0.0d;
        HeadingState state = this.speedEstimate;
        StateFlowImpl logger = HudStateStore.state;
        double accumulatedHeading;
        // A zero or negative gap, such as a repeated or out-of-order timestamp, leaves the state
        // unchanged and republishes its current value.
        if (dt <= 0.0d) {
            accumulatedHeading = state.value;
        } else {
            // Integrate the turn over dt and let it decay with a 15 s time constant
            double decay = Math.exp((-dt) / 15.0d);
            double headingDegs = -sample.heading;
            // Example: heading 0.5 rad is negated to about -28.65°; times dt 0.1 that is -2.865,
            // plus a state of 10 gives 7.135, and the decay factor of about 0.99336 brings it to
            // about 7.088.
            accumulatedHeading = ((dt * Math.toDegrees(headingDegs)) + state.value) * decay;
            state.value = accumulatedHeading;
        }
        HudStateStore.updateValue(accumulatedHeading);
        Ref.ObjectRef sessionStart = this.sessionStart;
        Object start = sessionStart.element;
        Ref.DoubleRef headingSum = this.headingSum;
        Ref.DoubleRef altitudeSum = this.altitudeSum;
        Ref.DoubleRef distanceSum = this.distanceSum;
        Ref.LongRef elapsedNanos = this.elapsedNanos;
        Ref.IntRef sampleCount = this.sampleCount;
        // Close the current bucket once it spans at least 50 ms
        if (start != null && sample.timestampNanos - ((Number) start).longValue() >= 50000000L) {
            Long startTimeNanos = (Long) sessionStart.element;
            if (startTimeNanos != null) {
                long startTime = startTimeNanos.longValue();
                if (sampleCount.element > 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // elapsedNanos is the sum of each reading's offset from the bucket start, so
                    // dividing by the count gives the mean offset. Example: readings at +0, +20
                    // and +40 ms sum to 60 ms over 3, so the entry is stamped at start + 20 ms.
                    long timestampUtc = (elapsedNanos.element / sampleCount.element) + startTime;
                    double meanSpeed = distanceSum.element / sampleCount.element;
                    double meanAltitude = altitudeSum.element / sampleCount.element;
                    double meanHeading = headingSum.element / sampleCount.element;
                    String sessionName = this.sessionName;
                    // Averages are narrowed to float, and the flush moment on the wall clock is
                    // stored next to the bucket's mean time.
                    GyroSampleEntity lapSample = new GyroSampleEntity(sessionName, currentTimeMillis, timestampUtc, (float) meanSpeed, (float) meanAltitude, (float) meanHeading, 0L);
                    this.samples.add(lapSample);
                }
                // Resetting here lets the reading that closed the bucket open the next one through
                // the null check below.
                sessionStart.element = null;
                sampleCount.element = 0;
                distanceSum.element = 0.0d;
                altitudeSum.element = 0.0d;
                headingSum.element = 0.0d;
                elapsedNanos.element = 0L;
            }
        }
        if (sessionStart.element == null) {
            sessionStart.element = Long.valueOf(sample.timestampNanos);
        }
        sampleCount.element++;
        distanceSum.element += sample.distance;
        altitudeSum.element += sample.altitude;
        headingSum.element += sample.heading;
        long currentElapsed = elapsedNanos.element;
        Object obj = sessionStart.element;
        Intrinsics.checkNotNull(obj);
        // The running offset sum stays in the same nanosecond timeline as the readings; the check
        // above guarantees a bucket start exists at this point.
        elapsedNanos.element = (sample.timestampNanos - ((Number) obj).longValue()) + currentElapsed;
        return uU.a;
    }
}
