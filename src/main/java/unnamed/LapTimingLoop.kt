/*
 * Every 100 ms while the scope stays active, derives live lap timing from the lap tracker,
 * location samples and completed laps, then hands one snapshot to LiveTimingState.publish. Each
 * pass picks a baseline by comparisonMode, which is either a fixed split list or a whole lap. It
 * then computes the delta of the newest sample against that baseline, labels the baseline and
 * grades the three sector columns. It reads the mutable lists, maps and holders it was given and
 * writes only comparisonCache, which keeps cumulative splits for the lap baseline between passes.
 */
package unnamed

import android.os.SystemClock
import com.ralvefen.karting.location.LapRecordingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.ArrayList
import java.util.LinkedHashMap

internal class LapTimingLoop(
    private val service: LapRecordingService,
    private val lapTracker: LapTracker,
    private val splitTable: LineSet?,
    private val sectorMode: ComparisonMode,
    private val comparisonMode: ComparisonMode,
    private val referenceSectors: List<Long>?,
    private val locationSamples: ArrayList<LocationSample>,
    private val bestSectorTimes: LinkedHashMap<Int, Long>,
    private val sessionBestSectors: LinkedHashMap<Int, Long>,
    private val lastLapSectors: ValueHolder,
    private val pastLaps: ArrayList<CompletedLap>,
    private val sessionBestHolder: ValueHolder,
    private val statusesById: LinkedHashMap<Int, LapRecordState>,
    private val startTime: Long,
    private val comparisonCache: ComparisonCache,
    private val bestLapSplits: List<Long>,
    private val customSplits: List<Long>,
) {
    @Suppress("CyclomaticComplexMethod")
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            // Each pass recomputes everything from scratch; the delay sets the publish rate and
            // lets cancellation end the loop.
            delay(100)

            // Baseline selection
            val lastLapTimes = lastLapSectors.value as List<*>?
            val lastCompleted = pastLaps.lastOrNull()
            var baselineLap = sessionBestHolder.value as CompletedLap?
            val nowNs = SystemClock.elapsedRealtimeNanos()
            val t0Nanos = lapTracker.lapStartNanos
            // Lap elapsed time in ms, or 0 when no lap has started; a lap start of 1_000_000_000
            // ns and a current time of 3_500_000_000 ns give 2500.
            val elapsed = if (t0Nanos != null) (nowNs - t0Nanos) / 1_000_000L else 0L
            // One past the last completed lap, so the first lap is numbered 1.
            val currentLapNumber = (lastCompleted?.lap?.lapNumber ?: 0) + 1
            val isLiveTiming = t0Nanos != null

            val allTimeBaseline = if (comparisonMode ==
                ComparisonMode.ALL_TIME
            ) {
                bestLapSplits
            } else {
                null
            }
            val customBaseline = if (comparisonMode ==
                ComparisonMode.CUSTOM
            ) {
                customSplits
            } else {
                null
            }
            val referenceBaselineBase = allTimeBaseline ?: customBaseline
            when (comparisonMode) {
                ComparisonMode.LAST_LAP -> {
                    // With no completed lap yet, the session best stays as the baseline.
                    if (lastCompleted != null) baselineLap = lastCompleted
                }
                ComparisonMode.SESSION -> {}
                ComparisonMode.ALL_TIME,
                ComparisonMode.CUSTOM,
                -> {
                    // bestLapSplits and customSplits are non-null, so in these modes the lap
                    // baseline is always cleared and the delta comes from the split list.
                    if (referenceBaselineBase != null) baselineLap = null
                }
            }

            // Current (in-progress) lap delta vs chosen baseline
            var compareTimeMs: Long? = null
            val lastRecord = locationSamples.lastOrNull()
            // Age of the newest sample in ms, or null when there are no samples.
            val liveTimeMs = if (lastRecord != null) (nowNs - lastRecord.timestampNanos) / 1_000_000L else null
            if (isLiveTiming && lastRecord != null && t0Nanos != null) {
                val currentSplitArrayNs = lastRecord.timestampNanos
                // A newest sample taken before the lap start leaves the delta null.
                if (currentSplitArrayNs >= t0Nanos) {
                    if (referenceBaselineBase != null) {
                        compareTimeMs = LapDeltas.deltaAt(
                            (currentSplitArrayNs - t0Nanos) / 1_000_000L,
                            lapTracker.distance,
                            referenceBaselineBase,
                        )
                    } else if (baselineLap != null) {
                        val signature = baselineLap.lap.id
                        // The cache is keyed by the baseline lap id, so the table is rebuilt only
                        // when the baseline lap changes, not as new samples arrive.
                        if (comparisonCache.key != signature) {
                            // Rebuild cumulative segment table.
                            val segs =
                                locationSamples.map { LapRecordingService.toTimedPoint(it) }
                            val sums = LapDeltas.cumulativeSplits(segs, baselineLap.splitTimes, baselineLap.lapTimeMs)
                            comparisonCache.splits = sums
                            comparisonCache.key = signature
                        }
                        compareTimeMs =
                            LapDeltas.deltaAt(
                                (currentSplitArrayNs - t0Nanos) / 1_000_000L,
                                lapTracker.distance,
                                comparisonCache.splits,
                            )
                    }
                }
            }
            // The earlier branches name the baseline actually in use, and the later ones name the
            // mode when no baseline exists. For example, LAST_LAP with no completed lap but a
            // session best gives VS S.BEST, and LAST_LAP with neither gives VS LAST.
            val bestLbl =
                when {
                    comparisonMode == ComparisonMode.LAST_LAP && lastCompleted != null -> "VS LAST"
                    allTimeBaseline !=
                        null
                    -> "VS A.BEST"
                    customBaseline != null -> "VS CUSTOM"
                    baselineLap != null -> "VS S.BEST"
                    comparisonMode == ComparisonMode.LAST_LAP -> "VS LAST"
                    comparisonMode == ComparisonMode.ALL_TIME -> "VS A.BEST"
                    comparisonMode == ComparisonMode.CUSTOM -> "VS CUSTOM"
                    else -> "VS S.BEST"
                }

            // Grade future/current sector columns with live progress.
            val currentIdx = (lapTracker.nextSectorIndex + 2) % 3
            val sectorEMs = lapTracker.sectorStartNanos?.let { (nowNs - it.toLong()) / 1_000_000L }
            // Reference time for the in-progress sector; it only matters when no split table is
            // given.
            val colRefBaseline = sectorBaseline(currentIdx, sectorMode, lastLapTimes, bestSectorTimes, sessionBestSectors, referenceSectors)
            val gradedColumns =
                (0 until 3).map { i ->
                    if (!isLiveTiming) {
                        // With no lap started, all three columns show as pending.
                        LapRecordState(i, LapState.PENDING)
                    } else if (i == currentIdx) {
                        // In-progress column. Use the position between the
                        // sector's split points when the split table is known;
                        // otherwise fall back to elapsed sector time against
                        // the reference sector time.
                        val fraction =
                            if (splitTable != null) {
                                val raw = lapTracker.distance
                                val sr = splitTable.positions
                                val sStart = sr[i].toDouble()
                                // Fraction of the sector covered: positions 0, 400, 900, 1200 with
                                // i = 1 and distance 650 give (650 - 400) / 500 = 0.5, clamped to
                                // the range 0 to 1.
                                val sEnd = sr[i + 1].toDouble()
                                ((raw - sStart) / (sEnd - sStart)).coerceIn(0.0, 1.0)
                            } else if (colRefBaseline != null && colRefBaseline > 0 &&
                                sectorEMs != null
                            ) {
                                // This fraction is not clamped, so 30000 ms against a 25000 ms
                                // reference gives 1.2.
                                sectorEMs.toDouble() / colRefBaseline.toDouble()
                            } else {
                                null
                            }
                        LapRecordState(
                            i,
                            LapState.LIVE,
                            currentLapNumber,
                            sectorEMs,
                            fraction,
                        )
                    } else {
                        // Every other column shows its stored state, or pending if none is stored.
                        statusesById[i] ?: LapRecordState(i, LapState.PENDING)
                    }
                }
            // Session time uses the wall clock measured from startTime, while lap and sample times
            // use elapsed-realtime nanoseconds.
            LiveTimingState.publish(
                currentLapNumber,
                isLiveTiming,
                elapsed,
                compareTimeMs,
                bestLbl,
                System.currentTimeMillis() - startTime,
                gradedColumns,
                liveTimeMs,
            )
        }
    }
}
