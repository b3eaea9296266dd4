package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SampleAccumulator implements bk {
    public final SG lastTimestamp;
    public final HeadingState speedEstimate;
    public final SG sessionStart;
    public final QG sampleCount;
    public final OG distanceSum;
    public final OG altitudeSum;
    public final OG headingSum;
    public final RG elapsedNanos;
    public final ArrayList samples;
    public final String sessionName;

    public SampleAccumulator(SG lastTimestamp, HeadingState speedEstimate, SG sessionStart, QG sampleCount, OG distanceSum, OG altitudeSum, OG headingSum, RG elapsedNanos, ArrayList samples, String sessionName) {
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

    /**
     * Each sample updates the decaying heading value, then joins a time bucket. Buckets of at
     * least 50 ms are averaged into one LapSample.
     */
    @Override
    public final Object c(Object value, hd continuation) {
        GyroReading sample = (GyroReading) value;
        SG lastTimestamp = this.lastTimestamp;
        Long prevTimestamp = (Long) lastTimestamp.d;
        lastTimestamp.d = Long.valueOf(sample.timestampNanos);
        // dt is in seconds. The first sample has no predecessor and gets 0; a gap of 20,000,000 ns
        // gives 0.02.
        double dt = prevTimestamp != null ? (sample.timestampNanos - prevTimestamp.longValue()) / 1.0E9d : 0.0d;
        HeadingState state = this.speedEstimate;
        StateFlowImpl logger = HudStateStore.state;
        double accumulatedHeading;
        // dt of 0 or below (first sample, repeated or backwards timestamps) keeps the previous
        // value with no decay.
        if (dt <= 0.0d) {
            accumulatedHeading = state.value;
        } else {
            // Integrate the turn over dt and let it decay with a 15 s time constant
            double decay = Math.exp((-dt) / 15.0d);
            double headingDegs = -sample.heading;
            // For example, with dt = 0.1 s the decay factor is exp(-0.1/15) ≈ 0.99336.
            accumulatedHeading = ((dt * Math.toDegrees(headingDegs)) + state.value) * decay;
            state.value = accumulatedHeading;
        }
        HudStateStore.updateValue(accumulatedHeading);
        SG sessionStart = this.sessionStart;
        Object start = sessionStart.d;
        OG headingSum = this.headingSum;
        OG altitudeSum = this.altitudeSum;
        OG distanceSum = this.distanceSum;
        RG elapsedNanos = this.elapsedNanos;
        QG sampleCount = this.sampleCount;
        // Close the current bucket once it spans at least 50 ms
        if (start != null && sample.timestampNanos - ((Number) start).longValue() >= 50000000L) {
            Long startTimeNanos = (Long) sessionStart.d;
            if (startTimeNanos != null) {
                long startTime = startTimeNanos.longValue();
                // An empty bucket produces no LapSample but is still reset below.
                if (sampleCount.d > 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // elapsedNanos sums each sample's offset from the bucket start, so this is
                    // start plus the mean offset. For example, offsets 0, 20,000,000 and
                    // 40,000,000 ns place the sample 20,000,000 ns after start. The integer
                    // division truncates.
                    long timestampUtc = (elapsedNanos.d / sampleCount.d) + startTime;
                    // Speed, altitude and heading are plain arithmetic means over the bucket.
                    double meanSpeed = distanceSum.d / sampleCount.d;
                    double meanAltitude = altitudeSum.d / sampleCount.d;
                    double meanHeading = headingSum.d / sampleCount.d;
                    String sessionName = this.sessionName;
                    GyroSampleEntity lapSample = new GyroSampleEntity(sessionName, currentTimeMillis, timestampUtc, (float) meanSpeed, (float) meanAltitude, (float) meanHeading, 0L);
                    this.samples.add(lapSample);
                }
                // Clearing the start lets the current sample open the next bucket below.
                sessionStart.d = null;
                sampleCount.d = 0;
                distanceSum.d = 0.0d;
                altitudeSum.d = 0.0d;
                headingSum.d = 0.0d;
                elapsedNanos.d = 0L;
            }
        }
        if (sessionStart.d == null) {
            sessionStart.d = Long.valueOf(sample.timestampNanos);
        }
        sampleCount.d++;
        distanceSum.d += sample.distance;
        altitudeSum.d += sample.altitude;
        headingSum.d += sample.heading;
        long currentElapsed = elapsedNanos.d;
        Object obj = sessionStart.d;
        // sessionStart was set just above when null, so this non-null check holds.
        Intrinsics.checkNotNull(obj);
        elapsedNanos.d = (sample.timestampNanos - ((Number) obj).longValue()) + currentElapsed;
        return uU.a;
    }
}
