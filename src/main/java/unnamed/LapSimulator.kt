/*
 * Simulates a lap-timing session on a known track and feeds every value to HudStateStore.
 * loadSchedule reads the settings once, then runs laps back to back while its coroutine is active,
 * advancing simulated time in 100 ms ticks. Lap lengths come from GAP_PATTERN and sector lengths
 * from a fixed share plus jitter. Each tick publishes progress, a running delta, a position on the
 * track shape and per-sector entries. Finished sectors go through recordLap, which updates the
 * sector-best maps owned by the loop, and at each lap end the lap time is ranked against the
 * session and all-time bests.
 */
package unnamed

import android.os.SystemClock
import kotlin.coroutines.coroutineContext
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

object LapSimulator {

    lateinit var session: SimulatorSession

    val scope = Check.createScope(Dispatchers.Default)

    /** The running simulation, cancelled before another starts. */
    var cachedResult: Job? = null

    // Per-lap offsets in ms from the 20 s base lap time.
    val GAP_PATTERN = longArrayOf(0, 1100, -1700, 550, -5500, 400, 1300, -800)
    /**
     * Share of the lap given to each of sectors 1 and 2, so a 20,000 ms lap gets about 6,700 ms
     * for each and sector 3 keeps the remaining 6,600 ms or so.
     */
    private const val SECTOR2_PROGRESS_SHARE = 0.335

    /**
     * Suspends until cancelled, or returns at once for an unknown track; settings come from the
     * first emission only, so later changes do not reach a running session.
     */
    suspend fun loadSchedule(trackRepository: TrackRepository, tilt: TextBoundaryNavigator, trackName: String) {
        val prefs = tilt.settingsFlow.first()

        // Look up the track; stop if it is unknown.
        val trackInfo = trackRepository.getTrack(trackName)
        if (trackInfo == null) {
            HudStateStore.setLabel("Unknown track")
            return
        }

        // Track shape, used for the simulated position
        val trackShapePoints = trackRepository.getTrackShapePoints(trackName).map { it.lat to it.lon }

        val displayName = trackName
        val gpxPath = "demo"

        HudStateStore.setActive(true, displayName, gpxPath, HealthLevel.GOOD)

        Launcher.launch(Check.createScope(coroutineContext)) { runSessionSideTask() }

        val anchorMode = prefs.sectorRef
        // With no stored best lap the all-time reference starts at 16,000 ms, so the 14,500 ms lap
        // (offset -5500) is the first one to beat it.
        var refPb: Long? = trackInfo.bestLapMs ?: 16000L
        val sectorBpbAll = mutableMapOf<Int, Long>()
        // Stored sector bests, or 5,200/5,200/5,100 ms, which are 1,500 ms under the base sector
        // shares of a 20 s lap; recordLap replaces an entry whenever a sector beats it, so the
        // values carry across laps.
        val sectorRefs = mutableMapOf(0 to (trackInfo.bestSector0Ms ?: (6700L - 1500L)), 1 to (trackInfo.bestSector1Ms ?: (6700L - 1500L)), 2 to (trackInfo.bestSector2Ms ?: (6600L - 1500L)))
        val sectorCompleteAll = mutableMapOf<Int, LapEntry>()
        // Start of the wall-clock session time that every tick reports.
        val t0 = SystemClock.elapsedRealtime()
        var lapNumber     = 1
        val deltaRef = prefs.deltaRef

        var sessionBestLapTime: Long? = null
        // Sector durations of the previously finished lap, null during the first lap; used as the
        // LAST_LAP reference and passed to recordLap.
        var referenceLaps: List<Long>? = null

        // Lap durations cycle through GAP_PATTERN.
        var lapIndex = 0

        while (JobWaiter.isActive(coroutineContext)) {
            // 20 s base plus this lap's offset, never under 4 s.
            val gap = GAP_PATTERN[lapIndex % GAP_PATTERN.size]
            val lapDurationMs = Divider.atLeast(gap + 20_000L, 4_000L)

            // Sectors 1 and 2 get a fixed share of the lap with up to 120 ms of jitter; sector 3 takes the rest.
            val sectorBaseMs = (lapDurationMs * SECTOR2_PROGRESS_SHARE).toLong()
            val sector1Ms = Jitter.random.nextLong(-120L, 120L) + sectorBaseMs
            val sector2Ms = Jitter.random.nextLong(-120L, 120L) + sectorBaseMs
            val sector3Ms = Divider.atLeast(lapDurationMs - sector1Ms - sector2Ms, 500L)
            val sectorDurations = longArrayOf(sector1Ms, sector2Ms, sector3Ms)
            // Cumulative sector end times that the tick loop compares against; the last one equals
            // lapDurationMs unless the 500 ms floor on sector 3 applies.
            val sectorCumEnd = longArrayOf(sector1Ms, sector1Ms + sector2Ms, sector1Ms + sector2Ms + sector3Ms)

            // Reference lap time: the last lap's splits when comparing to the last lap,
            // else the session best, else the all-time best, else this lap's own duration.
            val referenceTimeMs: Long = when (deltaRef) {
                // On the first lap with no stored best, every mode falls through to refPb, giving
                // 16,000 ms.
                ComparisonMode.LAST_LAP -> referenceLaps?.sum() ?: sessionBestLapTime ?: refPb
                else -> sessionBestLapTime ?: refPb
            } ?: lapDurationMs

            var simTime = 0L
            var completedSectorIdx = 0
            var sectorStartMs = 0L
            // Collects the kind of each sector recorded during this lap and is recreated empty for
            // every lap.
            var bpbFlashDuringLap = mutableListOf<BestKind>()

            // Boundaries are seen only on 100 ms ticks, so a sector is marked done up to 100 ms
            // after its planned end, while the recorded time is still the planned duration.
            while (simTime < sectorCumEnd[2] && JobWaiter.isActive(coroutineContext)) {
                delay(100L)
                simTime += 100L

                // Check for sector completion at each tick
                if (completedSectorIdx < 2 && simTime >= sectorCumEnd[completedSectorIdx]) {
                    val sectorTime = sectorDurations[completedSectorIdx]
                    recordLap(completedSectorIdx, sectorTime, anchorMode, referenceLaps, sectorBpbAll, sectorRefs, sectorCompleteAll, bpbFlashDuringLap, lapNumber)
                    sectorStartMs = sectorCumEnd[completedSectorIdx]
                    completedSectorIdx++
                }

                // Progress through the lap and delta against the reference time at that point
                val fraction = Divider.clamp(simTime.toDouble() / sectorCumEnd[2], 0.0, 1.0)
                // Positive means behind the reference: with a 16,000 ms reference, at 10,000 ms
                // into a 20,000 ms lap the fraction is 0.5 and the delta is 10,000 - 8,000 =
                // +2,000 ms.
                val deltaMs = simTime - (referenceTimeMs * fraction).toLong()

                // Position along the track shape at the current progress
                val position = if (trackShapePoints.size >= 2) {
                    // At fraction 1.0 the product equals the point count, hence the clamp; with 50
                    // points and fraction 0.5 the index is 25.
                    val idx = (trackShapePoints.size * fraction).toInt().coerceIn(0, trackShapePoints.size - 1)
                    trackShapePoints[idx]
                } else null

                // Synthetic reading that rises from 30 at the lap start to 55 at mid-lap and falls
                // back to 30.
                HudStateStore.updateRange(
                    30.0 + 25.0 * sin(fraction * Math.PI),
                    position?.first,
                    position?.second,
                    Jitter.random.nextInt(8, 13),
                )
                // Both components go through three full cycles per lap, the second at 0.7 of that
                // rate with a phase offset.
                HudStateStore.applyRangePair(DoublePair(
                    x = 1.3 * sin(fraction * Math.PI * 6.0),
                    y = 0.7 * sin(fraction * Math.PI * 6.0 * 0.7 + 1.0),
                ))
                HudStateStore.updateValue(110.0 * sin(fraction * Math.PI * 6.0))

                // Time spent in the current sector since the last recorded boundary.
                val elapsed = simTime - sectorStartMs

                // Build sector entries: the current sector live, the others completed or pending
                val activeSectorRef = LapTimeFormatter.referenceLap(completedSectorIdx, anchorMode, referenceLaps, sectorBpbAll, sectorRefs, null)
                // Sectors not yet reached show whatever completed entry is stored for them, which
                // early in a new lap is the previous lap's, or PENDING when none is stored.
                val allSectors = (0..2).map { i ->
                    if (i == completedSectorIdx) {
                        // Current sector: elapsed time as a share of its reference
                        val deltaFrac = if (activeSectorRef != null && activeSectorRef > 0) {
                            // Example: 3,350 ms into a sector whose reference is 6,700 ms gives
                            // 0.5.
                            elapsed.toDouble() / activeSectorRef
                        } else null
                        LapEntry(
                            gate = i,
                            status = LapStatus.LIVE,
                            lapNumber = lapNumber,
                            elapsedMs = elapsed,
                            fraction = deltaFrac,
                        )
                    } else {
                        sectorCompleteAll[i] ?: LapEntry(gate = i, status = LapStatus.PENDING)
                    }
                }
                HudStateStore.updateSession(
                    lapNumber,
                    true,
                    simTime,
                    deltaMs,
                    when (deltaRef) {
                        // This when is an argument expression, so it must cover every
                        // ComparisonMode; a new mode needs its own label here.
                        ComparisonMode.LAST_LAP       -> "VS LAST"
                        ComparisonMode.SESSION        -> "VS S.BEST"
                        ComparisonMode.ALL_TIME       -> "VS A.BEST"
                        ComparisonMode.CUSTOM         -> "VS CUSTOM"
                    },
                    SystemClock.elapsedRealtime() - t0,
                    allSectors,
                    null,
                )
            }

            // Cancellation mid-lap leaves the last sector and the lap result unrecorded.
            if (!JobWaiter.isActive(coroutineContext)) break

            // Complete the last sector
            val sectorTime = sectorDurations[2]
            recordLap(2, sectorTime, anchorMode, referenceLaps, sectorBpbAll, sectorRefs, sectorCompleteAll, bpbFlashDuringLap, lapNumber)

            // A lap at or above the all-time best counts as a session best only when it is faster
            // than the previous session best, and the first lap is PLAIN but still seeds the
            // session best. Anything faster is an all-time best, and also a session best when it
            // is the first lap or beats the previous one. Example: 20,000 ms then 21,100 ms gives
            // PLAIN with a session update, then PLAIN without one.
            val result: BestResult = if (refPb != null && lapDurationMs >= refPb) {
                if (sessionBestLapTime == null) BestResult(BestKind.PLAIN, false, true)
                else if (lapDurationMs < sessionBestLapTime) BestResult(BestKind.SESSION_BEST, false, true)
                else BestResult(BestKind.PLAIN, false, false)
            } else {
                BestResult(BestKind.ALL_TIME_BEST, true, sessionBestLapTime == null || lapDurationMs < sessionBestLapTime)
            }
            if (result.updateAllTime) refPb = lapDurationMs
            if (result.updateSession) sessionBestLapTime = lapDurationMs
            // This lap's sectors become the LAST_LAP reference for the next lap.
            referenceLaps = sectorDurations.toList()
            // A flash event is produced only when lapFlashPrOnly is set and the lap is a session
            // or all-time best.
            val snap = if (prefs.lapFlashPrOnly && result.kind != BestKind.PLAIN) {
                FlashEvent(lapMs = lapDurationMs, kind = result.kind, createdAt = System.currentTimeMillis())
            } else null

            HudStateStore.updateTrack(
                lapDurationMs,
                result.kind,
                sessionBestLapTime,
                refPb,
                snap,
            )

            lapNumber++

            lapIndex++
        }
    }

    /**
     * Ranks one finished sector (index 0 to 2) against its all-time reference in sectorRefs and
     * its session best in sectorBpbAll. It updates both maps in place and stores a COMPLETED entry
     * carrying the delta, kind and flag.
     */
    fun recordLap(
        trackProgress: Int,
        lapSectorTimes: Long,
        anchorMode: ComparisonMode,
        completedSplits: List<Long>?,
        sectorBpbAll: MutableMap<Int, Long>,
        sectorRefs: MutableMap<Int, Long>,
        sectorCompleteAll: MutableMap<Int, LapEntry>,
        bpbFlashDuringLap: MutableList<BestKind>,
        lapNum: Int,
    ) {

            val referenceLap = LapTimeFormatter.referenceLap(trackProgress, anchorMode, completedSplits, sectorBpbAll, sectorRefs, null)

            val bpb = sectorRefs[trackProgress]
            val previous = sectorBpbAll[trackProgress]

            // A missing all-time reference counts as beaten. Example: a 4,857 ms first sector
            // against the 5,200 ms default becomes both the new all-time best and the session
            // best.
            val result: LapResult = if (bpb != null && lapSectorTimes >= bpb) {
                // A time equal to the session best falls through to the slower branch, because the
                // comparison is strict.
                if (previous != null && lapSectorTimes < previous) {
                    // Session best sector
                    sectorBpbAll[trackProgress] = lapSectorTimes
                    LapResult(BestKind.SESSION_BEST, referenceLap?.let { lapSectorTimes - it }, null, false, true)
                } else if (previous == null) {
                    // First time for this sector in the session
                    sectorBpbAll[trackProgress] = lapSectorTimes
                    LapResult(BestKind.PLAIN, null, null, false, false)
                } else {
                    // Slower than both bests
                    val deltaVsPB = if (referenceLap != null) lapSectorTimes - referenceLap else null
                    val delta = deltaVsPB?.let { LapTimeFormatter.flagFor(it) }
                    LapResult(BestKind.PLAIN, deltaVsPB, delta, false, false)
                }
            } else {
                // All-time best sector
                sectorRefs[trackProgress] = lapSectorTimes
                // The session best becomes the smaller of the old session best and this time, or
                // this time when there is none.
                sectorBpbAll[trackProgress] = minOf(previous ?: lapSectorTimes, lapSectorTimes)
                LapResult(BestKind.ALL_TIME_BEST, referenceLap?.let { lapSectorTimes - it }, null, true, false)
            }

            bpbFlashDuringLap.add(result.kind)

            // Dropping the previous lap's last sector once the first sector of a new lap finishes
            // makes it show as pending for the rest of the lap.
            if (trackProgress == 0) {
                sectorCompleteAll.remove(2) // drop the previous lap's last sector
            }
            sectorCompleteAll[trackProgress] = LapEntry(gate = trackProgress, status = LapStatus.COMPLETED, lapNumber = lapNum, deltaNanos = result.delta, sectorStatus = result.kind, deltaLabel = result.flag)
    }
}
