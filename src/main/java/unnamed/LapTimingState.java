/*
 * Holds one immutable snapshot of lap-timing state in public final fields: capture and location
 * status, lap and sector times, speed, g-force readings, temperatures, position and steering
 * angle. A changed state is always a new instance, built in one of three ways. The full
 * constructor takes every field. The short constructor starts every timing field at its initial
 * value. copy picks each field from an existing state or from its arguments under a bit mask.
 * equals, hashCode and toString all walk the thirty-one fields in declaration order, so two states
 * with the same values compare equal and hash alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class LapTimingState {
    /**
     * Set only through a constructor: copy always carries it over from the source state, as it
     * does trackId, locationSourceName and locationQuality.
     */
    public final boolean capturing;

    public final String trackId;

    public final String locationSourceName;

    public final LocationQuality locationQuality;

    /**
     * Nullable and null in the starting state, as are speedKmh, fixAgeMs, latG and lonG.
     */
    public final Integer satsUsed;

    /**
     * Starts at 1 in the short constructor, not 0.
     */
    public final int lapNumber;

    public final boolean armed;

    /**
     * A primitive starting at 0, unlike the nullable liveDeltaMs, so it always holds a value.
     */
    public final long liveLapElapsedMs;

    public final Long liveDeltaMs;

    /**
     * Never null: both the full constructor and copy check it, and the short constructor starts it
     * as "VS S.BEST".
     */
    public final String deltaLabel;

    /**
     * Nullable and null in the starting state, as are lastLapKind, sessionBestLapMs and
     * allTimeBestLapMs.
     */
    public final Long lastLapMs;

    public final LapKind lastLapKind;

    public final Long sessionBestLapMs;

    public final Long allTimeBestLapMs;

    /**
     * Never null; the list passed in is stored as is, not copied, and the short constructor fills
     * it from initialSectors.
     */
    public final List sectors;

    public final Double speedKmh;

    /**
     * Primitive, starting at 0 like liveLapElapsedMs.
     */
    public final long sessionElapsedMs;

    public final Long fixAgeMs;

    public final Double latG;

    public final Double lonG;

    /**
     * Primitive and 0.0 in the starting state, while the live latG and lonG readings are nullable;
     * equals compares both maxima with Double.compare.
     */
    public final double maxLatG;

    public final double maxLonG;

    /**
     * Never null, checked like sectors; starts as an empty list.
     */
    public final List gTrail;

    /**
     * Null in the starting state, as are startError and every field from measuredTempC down to
     * steeringAngleDeg.
     */
    public final FlashState flash;

    public final String startError;

    public final Double measuredTempC;

    public final Double weatherTempC;

    public final Integer cloudCoverPct;

    public final Double liveLat;

    public final Double liveLon;

    public final Double steeringAngleDeg;

    /**
     * Assigns every field as given; only deltaLabel, sectors and gTrail are checked for null
     * first, so all other reference fields may hold null.
     */
    public LapTimingState(boolean capturing, String trackId, String locationSourceName, LocationQuality locationQuality, Integer satsUsed, int lapNumber, boolean armed, long liveLapElapsedMs, Long liveDeltaMs, String deltaLabel, Long lastLapMs, LapKind lastLapKind, Long sessionBestLapMs, Long allTimeBestLapMs, List sectors, Double speedKmh, long sessionElapsedMs, Long fixAgeMs, Double latG, Double lonG, double maxLatG, double maxLonG, List gTrail, FlashState flash, String startError, Double measuredTempC, Double weatherTempC, Integer cloudCoverPct, Double liveLat, Double liveLon, Double steeringAngleDeg) {
        Checks.checkParameterNotNull(deltaLabel, "deltaLabel");
        Checks.checkParameterNotNull(sectors, "sectors");
        Checks.checkParameterNotNull(gTrail, "gTrail");
        this.capturing = capturing;
        this.trackId = trackId;
        this.locationSourceName = locationSourceName;
        this.locationQuality = locationQuality;
        this.satsUsed = satsUsed;
        this.lapNumber = lapNumber;
        this.armed = armed;
        this.liveLapElapsedMs = liveLapElapsedMs;
        this.liveDeltaMs = liveDeltaMs;
        this.deltaLabel = deltaLabel;
        this.lastLapMs = lastLapMs;
        this.lastLapKind = lastLapKind;
        this.sessionBestLapMs = sessionBestLapMs;
        this.allTimeBestLapMs = allTimeBestLapMs;
        this.sectors = sectors;
        this.speedKmh = speedKmh;
        this.sessionElapsedMs = sessionElapsedMs;
        this.fixAgeMs = fixAgeMs;
        this.latG = latG;
        this.lonG = lonG;
        this.maxLatG = maxLatG;
        this.maxLonG = maxLonG;
        this.gTrail = gTrail;
        this.flash = flash;
        this.startError = startError;
        this.measuredTempC = measuredTempC;
        this.weatherTempC = weatherTempC;
        this.cloudCoverPct = cloudCoverPct;
        this.liveLat = liveLat;
        this.liveLon = liveLon;
        this.steeringAngleDeg = steeringAngleDeg;
    }

    // Each set bit of defaults replaces the matching argument with its default value
    public LapTimingState(boolean capturing, String trackId, String locationSourceName, LocationQuality locationQuality, int defaults) {
        // Bits 1, 2, 4 and 8 cover capturing, trackId, locationSourceName and locationQuality.
        // Every later field always takes its starting value: lap 1, not armed, zero timers and
        // maxima, label "VS S.BEST", initial sectors, an empty g trail, and null for the rest. For
        // example, defaults = 5 gives capturing false and locationSourceName null, while trackId
        // and locationQuality keep the arguments.
        this((defaults & 1) != 0 ? false : capturing, (defaults & 2) != 0 ? null : trackId, (defaults & 4) != 0 ? null : locationSourceName, (defaults & 8) != 0 ? null : locationQuality, null, 1, false, 0L, null, "VS S.BEST", null, null, null, null, initialSectors(), null, 0L, null, null, null, 0.0D, 0.0D, CollectionsKt.emptyList(), null, null, null, null, null, null, null, null);
    }

    /**
     * Builds one SectorState in PENDING status for each index the SegmentRange(0, 2, 1) iterator
     * yields, passing the index as the sector's first argument; each call makes a fresh list, so
     * states built this way do not share one.
     */
    private static List initialSectors() {
        var range = new SegmentRange(0, 2, 1);
        var sectors = new ArrayList(CollectionUtil.collectionSizeOrDefault(range));
        Iterator iterator = range.iterator();
        while (((IndexIterator) iterator).hasNext) {
            var index = ((IndexIterator) iterator).nextIndex();
            sectors.add(new SectorState(index, SectorStatus.PENDING, 0, null, null, null, null, null, 252));
        }
        return sectors;
    }

    // Each set bit of copyFlags keeps the value of state instead of the given argument
    public static LapTimingState copy(LapTimingState state, Integer satsUsed, int lapNumber, boolean armed, long liveLapElapsedMs, Long liveDeltaMs, String deltaLabel, Long lastLapMs, LapKind lastLapKind, Long sessionBestLapMs, Long allTimeBestLapMs, List sectors, Double speedKmh, long sessionElapsedMs, Long fixAgeMs, Double latG, Double lonG, double maxLatG, double maxLonG, List gTrail, FlashState flash, String startError, Double measuredTempC, Double weatherTempC, Integer cloudCoverPct, Double liveLat, Double liveLon, Double steeringAngleDeg, int copyFlags) {
        // The first four fields come from state whatever copyFlags holds, so only bits 16 up to
        // 1073741824 (1 << 30) matter, one per later field in declaration order: 16 for satsUsed,
        // 32 for lapNumber, and so on to steeringAngleDeg.
        var capturing2 = state.capturing;
        var trackId2 = state.trackId;
        var locationSourceName2 = state.locationSourceName;
        var locationQuality2 = state.locationQuality;
        // For example, copyFlags = 48 (16 | 32) keeps satsUsed and lapNumber from state and takes
        // every other later field from the arguments; copyFlags = 0 takes all of them from the
        // arguments.
        Integer satsUsed2 = (copyFlags & 16) != 0 ? state.satsUsed : satsUsed;
        int lapNumber2 = (copyFlags & 32) != 0 ? state.lapNumber : lapNumber;
        boolean armed2 = (copyFlags & 64) != 0 ? state.armed : armed;
        long liveLapElapsedMs2 = (copyFlags & 128) != 0 ? state.liveLapElapsedMs : liveLapElapsedMs;
        Long liveDeltaMs2 = (copyFlags & 256) != 0 ? state.liveDeltaMs : liveDeltaMs;
        String label2;
        // With bit 512 set the deltaLabel argument is ignored, so null can be passed for it.
        if ((copyFlags & 512) != 0) {
            label2 = state.deltaLabel;
        } else {
            label2 = deltaLabel;
        }
        Long lastLapMs2 = (copyFlags & 1024) != 0 ? state.lastLapMs : lastLapMs;
        LapKind lastLapKind2 = (copyFlags & 2048) != 0 ? state.lastLapKind : lastLapKind;
        Long sessionBestLapMs2 = (copyFlags & 4096) != 0 ? state.sessionBestLapMs : sessionBestLapMs;
        Long allTimeBestLapMs2 = (copyFlags & 8192) != 0 ? state.allTimeBestLapMs : allTimeBestLapMs;
        List sectors2;
        if ((copyFlags & 16384) != 0) {
            sectors2 = state.sectors;
        } else {
            sectors2 = sectors;
        }
        Double speedKmh2 = (copyFlags & 32768) != 0 ? state.speedKmh : speedKmh;
        long sessionElapsedMs2 = (copyFlags & 65536) != 0 ? state.sessionElapsedMs : sessionElapsedMs;
        Long fixAgeMs2 = (copyFlags & 131072) != 0 ? state.fixAgeMs : fixAgeMs;
        Double latG2 = (copyFlags & 262144) != 0 ? state.latG : latG;
        Double lonG2 = (copyFlags & 524288) != 0 ? state.lonG : lonG;
        double maxLatG2 = (copyFlags & 1048576) != 0 ? state.maxLatG : maxLatG;
        double maxLonG2 = (copyFlags & 2097152) != 0 ? state.maxLonG : maxLonG;
        List gTrail2;
        if ((copyFlags & 4194304) != 0) {
            gTrail2 = state.gTrail;
        } else {
            gTrail2 = gTrail;
        }
        FlashState flash2 = (copyFlags & 8388608) != 0 ? state.flash : flash;
        String startError2 = (copyFlags & 16777216) != 0 ? state.startError : startError;
        Double measuredTempC2 = (copyFlags & 33554432) != 0 ? state.measuredTempC : measuredTempC;
        Double weatherTempC2 = (copyFlags & 67108864) != 0 ? state.weatherTempC : weatherTempC;
        Integer cloudCoverPct2 = (copyFlags & 134217728) != 0 ? state.cloudCoverPct : cloudCoverPct;
        Double liveLat2 = (copyFlags & 268435456) != 0 ? state.liveLat : liveLat;
        Double liveLon2 = (copyFlags & 536870912) != 0 ? state.liveLon : liveLon;
        Double steeringAngleDeg2 = (copyFlags & 1073741824) != 0 ? state.steeringAngleDeg : steeringAngleDeg;
        // The checks run on the chosen values, so a null argument fails only if its bit was clear.
        Checks.checkParameterNotNull(label2, "deltaLabel");
        Checks.checkParameterNotNull(sectors2, "sectors");
        Checks.checkParameterNotNull(gTrail2, "gTrail");
        // The result is a new instance; state itself is never changed.
        return new LapTimingState(capturing2, trackId2, locationSourceName2, locationQuality2, satsUsed2, lapNumber2, armed2, liveLapElapsedMs2, liveDeltaMs2, label2, lastLapMs2, lastLapKind2, sessionBestLapMs2, allTimeBestLapMs2, sectors2, speedKmh2, sessionElapsedMs2, fixAgeMs2, latG2, lonG2, maxLatG2, maxLonG2, gTrail2, flash2, startError2, measuredTempC2, weatherTempC2, cloudCoverPct2, liveLat2, liveLon2, steeringAngleDeg2);
    }

    /**
     * Compares every field in declaration order and returns false at the first difference. Enums
     * are compared by identity, primitives with != or Double.compare, and everything else,
     * including the sectors and gTrail lists, through Checks.areEqual.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any other type, including null, is unequal.
        if (!(o instanceof LapTimingState)) {
            return false;
        }
        var state = (LapTimingState) o;
        if (this.capturing != state.capturing) {
            return false;
        }
        if (!Checks.areEqual(this.trackId, state.trackId)) {
            return false;
        }
        if (!Checks.areEqual(this.locationSourceName, state.locationSourceName)) {
            return false;
        }
        if (this.locationQuality != state.locationQuality) {
            return false;
        }
        if (!Checks.areEqual(this.satsUsed, state.satsUsed)) {
            return false;
        }
        if (this.lapNumber != state.lapNumber) {
            return false;
        }
        if (this.armed != state.armed) {
            return false;
        }
        if (this.liveLapElapsedMs != state.liveLapElapsedMs) {
            return false;
        }
        if (!Checks.areEqual(this.liveDeltaMs, state.liveDeltaMs)) {
            return false;
        }
        if (!Checks.areEqual(this.deltaLabel, state.deltaLabel)) {
            return false;
        }
        if (!Checks.areEqual(this.lastLapMs, state.lastLapMs)) {
            return false;
        }
        if (this.lastLapKind != state.lastLapKind) {
            return false;
        }
        if (!Checks.areEqual(this.sessionBestLapMs, state.sessionBestLapMs)) {
            return false;
        }
        if (!Checks.areEqual(this.allTimeBestLapMs, state.allTimeBestLapMs)) {
            return false;
        }
        if (!Checks.areEqual(this.sectors, state.sectors)) {
            return false;
        }
        if (!Checks.areEqual(this.speedKmh, state.speedKmh)) {
            return false;
        }
        if (this.sessionElapsedMs != state.sessionElapsedMs) {
            return false;
        }
        if (!Checks.areEqual(this.fixAgeMs, state.fixAgeMs)) {
            return false;
        }
        if (!Checks.areEqual(this.latG, state.latG)) {
            return false;
        }
        if (!Checks.areEqual(this.lonG, state.lonG)) {
            return false;
        }
        // Double.compare, unlike ==, counts NaN equal to itself and 0.0 unequal to -0.0.
        if (Double.compare(this.maxLatG, state.maxLatG) != 0) {
            return false;
        }
        if (Double.compare(this.maxLonG, state.maxLonG) != 0) {
            return false;
        }
        if (!Checks.areEqual(this.gTrail, state.gTrail)) {
            return false;
        }
        if (!Checks.areEqual(this.flash, state.flash)) {
            return false;
        }
        if (!Checks.areEqual(this.startError, state.startError)) {
            return false;
        }
        if (!Checks.areEqual(this.measuredTempC, state.measuredTempC)) {
            return false;
        }
        if (!Checks.areEqual(this.weatherTempC, state.weatherTempC)) {
            return false;
        }
        if (!Checks.areEqual(this.cloudCoverPct, state.cloudCoverPct)) {
            return false;
        }
        if (!Checks.areEqual(this.liveLat, state.liveLat)) {
            return false;
        }
        if (!Checks.areEqual(this.liveLon, state.liveLon)) {
            return false;
        }
        return Checks.areEqual(this.steeringAngleDeg, state.steeringAngleDeg);
    }

    /**
     * Folds the fields, in the same order as equals, into a running value multiplied by 31 after
     * each step, with 0 for a null field, so equal states hash alike; a field added to equals must
     * be added here too.
     */
    @Override
    public final int hashCode() {
        var result = Boolean.hashCode(this.capturing) * 31;
        result = (result + (this.trackId == null ? 0 : this.trackId.hashCode())) * 31;
        result = (result + (this.locationSourceName == null ? 0 : this.locationSourceName.hashCode())) * 31;
        result = (result + (this.locationQuality == null ? 0 : this.locationQuality.hashCode())) * 31;
        result = (result + (this.satsUsed == null ? 0 : this.satsUsed.hashCode())) * 31;
        // lapNumber, armed and liveLapElapsedMs are mixed in through HashUtils helpers, each given
        // the running result and the multiplier 31.
        result = HashUtils.mixLong(HashUtils.mixBoolean(HashUtils.mixInt(this.lapNumber, result, 31), 31, this.armed), 31, this.liveLapElapsedMs);
        // deltaLabel is mixed in without a null check since the constructor rejects null for it.
        result = FloatHashUtils.mixString((result + (this.liveDeltaMs == null ? 0 : this.liveDeltaMs.hashCode())) * 31, 31, this.deltaLabel);
        result = (result + (this.lastLapMs == null ? 0 : this.lastLapMs.hashCode())) * 31;
        result = (result + (this.lastLapKind == null ? 0 : this.lastLapKind.hashCode())) * 31;
        result = (result + (this.sessionBestLapMs == null ? 0 : this.sessionBestLapMs.hashCode())) * 31;
        result = (result + (this.allTimeBestLapMs == null ? 0 : this.allTimeBestLapMs.hashCode())) * 31;
        // No null guard is needed because the constructor rejects a null sectors list.
        result = (this.sectors.hashCode() + result) * 31;
        result = HashUtils.mixLong((result + (this.speedKmh == null ? 0 : this.speedKmh.hashCode())) * 31, 31, this.sessionElapsedMs);
        result = (result + (this.fixAgeMs == null ? 0 : this.fixAgeMs.hashCode())) * 31;
        result = (result + (this.latG == null ? 0 : this.latG.hashCode())) * 31;
        result = (result + (this.lonG == null ? 0 : this.lonG.hashCode())) * 31;
        result = FloatHashUtils.mixDouble(this.maxLonG, FloatHashUtils.mixDouble(this.maxLatG, result, 31), 31);
        result = (this.gTrail.hashCode() + result) * 31;
        result = (result + (this.flash == null ? 0 : this.flash.hashCode())) * 31;
        result = (result + (this.startError == null ? 0 : this.startError.hashCode())) * 31;
        result = (result + (this.measuredTempC == null ? 0 : this.measuredTempC.hashCode())) * 31;
        result = (result + (this.weatherTempC == null ? 0 : this.weatherTempC.hashCode())) * 31;
        result = (result + (this.cloudCoverPct == null ? 0 : this.cloudCoverPct.hashCode())) * 31;
        result = (result + (this.liveLat == null ? 0 : this.liveLat.hashCode())) * 31;
        result = (result + (this.liveLon == null ? 0 : this.liveLon.hashCode())) * 31;
        // The last field is added without a trailing multiplication.
        return result + (this.steeringAngleDeg == null ? 0 : this.steeringAngleDeg.hashCode());
    }

    /**
     * Lists all thirty-one fields by name in declaration order; the text begins with "State("
     * rather than the class name, and nested lists print through their own toString.
     */
    @Override
    public final String toString() {
        return "State(capturing=" + this.capturing + ", trackId=" + this.trackId + ", locationSourceName=" + this.locationSourceName + ", locationQuality=" + this.locationQuality + ", satsUsed=" + this.satsUsed + ", lapNumber=" + this.lapNumber + ", armed=" + this.armed + ", liveLapElapsedMs=" + this.liveLapElapsedMs + ", liveDeltaMs=" + this.liveDeltaMs + ", deltaLabel=" + this.deltaLabel + ", lastLapMs=" + this.lastLapMs + ", lastLapKind=" + this.lastLapKind + ", sessionBestLapMs=" + this.sessionBestLapMs + ", allTimeBestLapMs=" + this.allTimeBestLapMs + ", sectors=" + this.sectors + ", speedKmh=" + this.speedKmh + ", sessionElapsedMs=" + this.sessionElapsedMs + ", fixAgeMs=" + this.fixAgeMs + ", latG=" + this.latG + ", lonG=" + this.lonG + ", maxLatG=" + this.maxLatG + ", maxLonG=" + this.maxLonG + ", gTrail=" + this.gTrail + ", flash=" + this.flash + ", startError=" + this.startError + ", measuredTempC=" + this.measuredTempC + ", weatherTempC=" + this.weatherTempC + ", cloudCoverPct=" + this.cloudCoverPct + ", liveLat=" + this.liveLat + ", liveLon=" + this.liveLon + ", steeringAngleDeg=" + this.steeringAngleDeg + ")";
    }
}
