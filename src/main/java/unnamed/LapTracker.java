/*
 * Turns a stream of position samples into lap and sector events across three timing gates. Gate 0
 * in the sorted list closes each lap, and gates 1 and 2 close the first two sectors. update is
 * called once per new sample, with the previous one. It waits for a gate 0 crossing to start
 * timing, then tests the gate in nextGate and, failing that, the later gates, to detect missed
 * gates. The mutable fields carry the lap count, the unfinished lap's splits, the last gate and
 * start/finish crossings and the distance since; reset clears all but the lap count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class LapTracker {
    public final ArrayList<GateDetector> gates;
    /**
     * Crossings closer than this many milliseconds to the previous gate crossing are not taken as
     * splits.
     */
    public final long minLapMillis;

    public int lapCount;
    /**
     * One entry per sector of the unfinished lap; a null entry marks a sector whose gate was
     * missed.
     */
    public final ArrayList<Long> splitTimes;
    /**
     * Null until the first gate 0 crossing, and while it is null update tests nothing but gate 0.
     */
    public Long startTime;
    public Long lastSplitTime;
    public int nextGate;

    /**
     * Path length summed with MathUtil.distance since the lap began, including the part of the
     * crossing step past the line.
     */
    public double distance;

    public LapTracker(ArrayList<LineSegment> gates) {
        this.minLapMillis = 2000;
        // Requires exactly three gates whose sectorIndex values form the set {0, 1, 2}; with three
        // entries that means each index appears once.
        if (gates.size() != 3)
            throw new IllegalArgumentException("expected exactly 3 gates (start/finish + 2 splits), got " + gates.size());
        var sectorIndexes = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(gates));
        for (var gate : gates) {
            sectorIndexes.add(gate.sectorIndex);
        }
        var expected = GuidePdf.setOf(new Integer[]{0, 1, 2});
        if (!CollectionsKt.toSet(sectorIndexes).equals(expected)) {
            throw new IllegalArgumentException("gates must have sectorIndex 0, 1, 2 exactly once each");
        }
        // Gates are ordered by FixComparator(12) and each wrapped in a GateDetector; from here on,
        // gate positions in this list drive the logic.
        Iterable sorted = CollectionsKt.sortedWith(gates, new FixComparator(12));
        this.gates = new ArrayList<GateDetector>(CollectionUtil.collectionSizeOrDefault(sorted));
        for (var seg : (Iterable<LineSegment>) sorted) {
            this.gates.add(new GateDetector(seg, 100.0));
        }
        this.lapCount = 1;
        this.splitTimes = new ArrayList<Long>();
    }

    public final List update(SamplePoint prev, SamplePoint cur) {
        Checks.checkParameterNotNull(cur, "cur");
        var empty = CollectionsKt.emptyList();
        // With no previous sample there is no step to test, so nothing changes.
        if (prev == null) {
            return empty;
        }
        if (this.startTime != null) {
            this.distance += MathUtil.distance(prev.lat, prev.lon, cur.lat, cur.lon);
        }
        Long timestamp1 = this.startTime;
        var noCrossing = NoCrossing.instance;
        // Before timing starts only gate 0 is tested; its crossing starts the lap with no event,
        // and the next gate expected is 1.
        if (timestamp1 == null) {
            var outcome = this.gates.get(0).evaluate(prev, cur);
            if (outcome instanceof GateCrossing) {
                long arrivalTimeNs = ((GateCrossing) outcome).sample.timestampNs;
                this.startTime = arrivalTimeNs;
                this.lastSplitTime = arrivalTimeNs;
                this.nextGate = 1;
                this.distance = 0.0;
            } else if (outcome instanceof GateRejection) {
                var rejection = (GateRejection) outcome;
                return CollectionsKt.listOf(
                        new GateDirectionRejected(0, rejection.headingDeg, rejection.expectedHeadingDeg, rejection.timestampNs));
            } else if (!outcome.equals(noCrossing)) {
                throw new UnexpectedStateException();
            }
            return empty;
        }
        var i = this.nextGate;
        var events = new ArrayList<GateEvent>();
        var outcome0 = this.gates.get(i).evaluate(prev, cur);
        if (outcome0 instanceof GateCrossing) {
            var sample = ((GateCrossing) outcome0).sample;
            var arrivalTimeNs = sample.timestampNs;
            var eventTimeTotal = CompiledCodeSupport.roundNanosToMillis(arrivalTimeNs);
            var startTimeUnwrapped = this.startTime;
            Checks.checkNotNull(startTimeUnwrapped);
            // eventTime is the sector's duration in milliseconds; both timestamps are rounded to
            // whole milliseconds before subtracting.
            var eventTime = eventTimeTotal - CompiledCodeSupport.roundNanosToMillis(startTimeUnwrapped);
            // The sector closed by gate i is (i + 2) % 3: gate 1 closes sector 0, gate 2 closes
            // sector 1, and gate 0 closes sector 2, which ends the lap.
            var nextGateIndex = (i + 2) % 3;
            var isLapBoundary = (nextGateIndex == 2);
            this.startTime = arrivalTimeNs;
            this.nextGate = (i + 1) % 3;
            // Read before lastSplitTime moves on, so it still holds the start of the lap now
            // ending.
            var sectorDurationTotal = this.lastSplitTime;
            if (isLapBoundary) {
                // The new lap's distance starts with the part of this step beyond the line: a 10 m
                // step crossed at fraction 0.3 gives 7 m.
                this.distance = MathUtil.distance(prev.lat, prev.lon, cur.lat, cur.lon) * (1.0 - sample.fraction);
                this.lastSplitTime = arrivalTimeNs;
            }
            List appended;
            // A sector under minLapMillis is reported as ShortLapDiscarded with gate index i. At
            // the lap boundary the whole lap is dropped and numbering moves on; otherwise the
            // short time still goes into splitTimes.
            if (eventTime < this.minLapMillis) {
                if (isLapBoundary) {
                    this.lapCount++;
                    this.splitTimes.clear();
                } else {
                    this.splitTimes.add(eventTime);
                }
                long eventNs = sample.timestampNs;
                appended = CollectionsKt.listOf(new ShortLapDiscarded(i, eventTime, eventNs));
            } else {
                this.splitTimes.add(eventTime);
                long eventNs = sample.timestampNs;
                appended = CollectionsKt.mutableListOf(new GateEvent[]{new SplitRecorded(nextGateIndex, eventTime, eventNs)});
                if (isLapBoundary) {
                    // A snapshot is taken because splitTimes is cleared right after.
                    List splits = CollectionsKt.toList(this.splitTimes);
                    long sectorTime;
                    // A missing split forces the lap time from the crossing timestamps; otherwise the splits are summed
                    if (splits.contains(null)) {
                        var arrivalTimeTotal = CompiledCodeSupport.roundNanosToMillis(arrivalTimeNs);
                        var lastSplitTimeUnwrapped = sectorDurationTotal;
                        Checks.checkNotNull(lastSplitTimeUnwrapped);
                        sectorTime = arrivalTimeTotal - CompiledCodeSupport.roundNanosToMillis(lastSplitTimeUnwrapped);
                    } else {
                        // For example, splits of 30000, 25000 and 28000 ms give a lap time of
                        // 83000 ms.
                        long total = 0L;
                        for (Object lap : splits) {
                            if (lap != null) {
                                total += (Long) lap;
                            }
                        }
                        sectorTime = total;
                    }
                    appended.add(new LapCompleted(this.lapCount, splits, sectorTime));
                    this.lapCount++;
                    this.splitTimes.clear();
                }
            }
            CollectionsKt.addAll(events, appended);
            return events;
        } else if (outcome0 instanceof GateRejection) {
            var rejection = (GateRejection) outcome0;
            events.add(new GateDirectionRejected(i, rejection.headingDeg, rejection.expectedHeadingDeg, rejection.timestampNs));
        } else if (!outcome0.equals(noCrossing)) {
            throw new UnexpectedStateException();
        }
        // A crossing of a later gate means the gates in between were missed
        var offset = 1;
        while (offset < 3) {
            var candidate = (i + offset) % 3;
            var candidateOutcome = this.gates.get(candidate).evaluate(prev, cur);
            if (candidateOutcome instanceof GateCrossing) {
                CrossingSample sample1 = ((GateCrossing) candidateOutcome).sample;
                var startTimeUnwrapped = this.startTime;
                Checks.checkNotNull(startTimeUnwrapped);
                // A later crossing within minLapMillis of the last crossing is passed over; this
                // check truncates nanoseconds to milliseconds instead of rounding.
                if ((sample1.timestampNs - startTimeUnwrapped) / 1000000L < this.minLapMillis) {
                    offset++;
                    continue;
                }
                // The skipped gates run from i up to the one before candidate: with i = 2 and
                // candidate = 1 they are 2 and 0.
                var skipped = Divider.until(0, offset);
                var eventIndices = new ArrayList<Integer>(CollectionUtil.collectionSizeOrDefault(skipped));
                Iterator it = skipped.iterator();
                while (((IndexIterator) it).hasNext) {
                    var idx = ((IndexIterator) it).nextIndex();
                    eventIndices.add((i + idx) % 3);
                }
                events.add(new GatesSkipped(eventIndices, candidate, sample1.timestampNs));
                // Missing gate 0 abandons the lap: its number is used up, splits are dropped, and
                // timing restarts from this crossing, which also becomes the lap start.
                if (eventIndices.contains(0)) {
                    this.lapCount++;
                    this.splitTimes.clear();
                    this.startTime = sample1.timestampNs;
                    this.lastSplitTime = sample1.timestampNs;
                    this.nextGate = (candidate + 1) % 3;
                    this.distance = MathUtil.distance(prev.lat, prev.lon, cur.lat, cur.lon) * (1.0 - sample1.fraction);
                    return events;
                } else {
                    // offset + 1 nulls are appended for the missed sectors. With i = 2 and gate 0
                    // crossed at offset 1, a lap holding one split s0 gains two nulls, so
                    // LapCompleted carries [s0, null, null].
                    int j = 0;
                    int splitCount = (offset + 1);
                    while (j < splitCount) {
                        this.splitTimes.add((Long) null);
                        ++j;
                    }
                    this.startTime = sample1.timestampNs;
                    this.nextGate = (candidate + 1) % 3;
                    // Only a candidate of 0 ends a lap here; its lap time comes from the crossing
                    // timestamps because the splits hold nulls.
                    if (candidate == 0) {
                        var loopLapTimeTotal = CompiledCodeSupport.roundNanosToMillis(sample1.timestampNs);
                        var loopLastSplitTimeUnwrapped = this.lastSplitTime;
                        Checks.checkNotNull(loopLastSplitTimeUnwrapped);
                        long loopLapTime = loopLapTimeTotal - CompiledCodeSupport.roundNanosToMillis(loopLastSplitTimeUnwrapped);
                        var lapNumber = this.lapCount;
                        var splits = CollectionsKt.toList(this.splitTimes);
                        events.add(new LapCompleted(lapNumber, splits, loopLapTime));
                        this.lapCount++;
                        this.splitTimes.clear();
                        this.distance = MathUtil.distance(prev.lat, prev.lon, cur.lat, cur.lon) * (1.0 - sample1.fraction);
                        this.lastSplitTime = sample1.timestampNs;
                    }
                    return events;
                }
            }
            offset++;
        }
        // No crossing of any later gate leaves state unchanged, and any rejection event gathered
        // above is still returned.
        return events;
    }

    /** Forgets the running lap after a gap in fixes: timing starts again at the next start/finish crossing. */
    public final void reset() {
        this.startTime = null;
        this.lastSplitTime = null;
        this.nextGate = 0;
        this.splitTimes.clear();
        this.distance = 0.0;
    }

    /** Start of the current lap (ns), null before the first start/finish crossing. */
    public final Long getLapStart() {
        return this.lastSplitTime;
    }

    public final Long getLapStartNanos() {
        return this.lastSplitTime;
    }

    /**
     * Starts at 1 and advances on each completed lap, each lap dropped as too short at the line,
     * and each lap abandoned for a missed gate 0; reset leaves it as is.
     */
    public final int getLapNumber() {
        return this.lapCount;
    }

    /** The gate expected next, which ends sector (nextSectorIndex + 2) % 3. */
    public final int getNextSectorIndex() {
        return this.nextGate;
    }

    /** The most recent gate crossing (ns), where the running sector began. */
    public final Long getSectorStartNanos() {
        return this.startTime;
    }

    /** The last start/finish crossing (ns), where the unfinished lap began. */
    public final Long getLastCrossingNanos() {
        return this.lastSplitTime;
    }
}
