/*
 * Turns each incoming location fix into HUD updates, session events and lap records, keeping all
 * running state in the mutable maps, lists and Ref holders it is given. These persist between emit
 * calls and stay visible to their owner. Each call first updates the per-lap and whole-session
 * accumulators. It then pairs the fix with the previous one and asks the detector for transitions.
 * Rejections and missed gates become logged events, and gate crossings are compared against
 * earlier sector times. A completed lap is ranked, saved if it is a record, appended to the
 * history, and resets the per-lap state.
 */
package unnamed

import com.ralvefen.karting.location.LapRecordingService
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

/**
 * Feeds each location fix to the lap detector, records the detector's gate events as
 * session events, gate results and completed laps, and pushes the results to the HUD.
 */
class LapProcessor(
    val fixes: MutableList<GateCheck>,
    val detector: LapDetector,
    val previousFix: Ref.ObjectRef<GateCheck?>,
    val recorder: LapRecordingService,
    val maxGpsGap: Long,
    val issues: MutableList<SessionEventEntity>,
    val sessionId: String,
    val firstLapStart: Ref.ObjectRef<Long?>,
    val gateTimes: MutableMap<Int, Long>,
    val algorithm: ComparisonMode,
    val lastCompletedGateTimes: Ref.ObjectRef<List<Long?>?>,
    val bestGateTimes: Map<Int, Long>,
    val gateList: List<LineCheck?>,
    val gateStates: MutableMap<Int, BestStatus>,
    val gateResults: MutableMap<Int, GateResult>,
    val lapHistory: MutableList<CompletedLap>,
    val trackId: String,
    val bestSession: Ref.ObjectRef<Long?>,
    val bestAllTime: Ref.ObjectRef<Long?>,
    val speeds: MutableList<Double>,
    val bestLap: Ref.ObjectRef<CompletedLap?>,
    val settings: KartingSettings,
    val satelliteSum: Ref.DoubleRef,
    val satelliteCount: Ref.IntRef,
    val accuracySum: Ref.DoubleRef,
    val accuracyCount: Ref.IntRef,
) : FlowCollector<GateCheck> {
    override suspend fun emit(value: GateCheck) {
        val fix = value
        val speed = fix.speed
        // Multiplying by 3.6 turns the raw speed into the km/h value the HUD shows, e.g. 10
        // becomes 36.
        val speedKmh = if (speed != null) speed * 3.6 else null
        HudStateStore.updateRange(speedKmh, fix.latitude, fix.longitude, fix.satellites)
        fixes.add(fix)
        // Speeds only count towards the lap summary while a lap is running.
        if (detector.lapStart != null && speed != null) speeds.add(speed * 3.6)
        val satellites = fix.satellites
        if (satellites != null) {
            satelliteSum.element += satellites.toDouble()
            satelliteCount.element++
        }
        val accuracy = fix.accuracy
        if (accuracy != null) {
            accuracySum.element += accuracy
            accuracyCount.element++
        }
        // Read before detector.update, so a lap completed by this fix still sees the start of that
        // lap.
        val lapStart = detector.lapStart

        val prevFix = previousFix.element
        // The first fix has no previous point, so no gap check or range pair is made for it.
        val prevPoint: LapSplit? = if (prevFix != null) recorder.toLocationPoint(prevFix) else null
        val fixPoint: LapSplit = recorder.toLocationPoint(fix)

        if (prevPoint != null) {
            // The logged text divides by 1,000,000 and labels the result ms, e.g. a gap of
            // 3,000,000,000 reads "3000ms"; maxGpsGap is compared in the same raw units.
            val gap = fixPoint.timestamp - prevPoint.timestamp
            if (gap > maxGpsGap) {
                issues.add(
                    SessionEventEntity(
                        sessionId,
                        fixPoint.timestamp,
                        "GPS_GAP",
                        "${gap / 1000000}ms since previous fix",
                    )
                )
            }
        }

        val transitions = detector.update(prevPoint, fixPoint)
        // Set once: it stays null until the detector first reports a lap start, then keeps that
        // first value.
        if (firstLapStart.element == null) firstLapStart.element = detector.lapStart
        if (prevPoint != null) {
            // Uses previousFix before it is overwritten below; reordering would pair the fix with
            // itself.
            SessionSupport.rangePair(prevPoint, fixPoint, previousFix.element?.speed, speed)
                ?.let { HudStateStore.applyRangePair(it) }
        }
        // Must run after update so the next call compares against this fix.
        previousFix.element = fix

        for (transition in transitions) {
            when (transition) {
                is DebounceRejected -> {
                    issues.add(
                        SessionEventEntity(
                            sessionId,
                            transition.timestamp,
                            "SECTOR_DEBOUNCE_REJECTED",
                            "gate ${transition.gate}, would-be sector time ${transition.sectorTime}ms",
                        )
                    )
                }
                is DirectionRejected -> {
                    val pathHeading = transition.pathHeading.roundToInt()
                    val expectedHeading = transition.expectedHeading.roundToInt()
                    issues.add(
                        SessionEventEntity(
                            sessionId,
                            transition.timestamp,
                            "GATE_DIRECTION_REJECTED",
                            "gate ${transition.gate}, path heading ${pathHeading}° " +
                                "vs expected ${expectedHeading}°",
                        )
                    )
                }
                is GatesMissed -> {
                    issues.add(
                        SessionEventEntity(
                            sessionId,
                            transition.timestamp,
                            "GATE_MISSED_RECOVERED",
                            "missed gate(s) " +
                                transition.missedGates.joinToString("+") +
                                ", re-synced at gate ${transition.resyncGate}",
                        )
                    )
                }
                is GateCrossed -> {
                    // On the first lap's start-gate crossing, compareSector may store a gate-0
                    // time and report a new best; that is undone below.
                    val restoreStart = transition.gate == 0 && detector.lapNumber == 1
                    val savedGate0 = if (restoreStart) gateTimes[0] else null
                    var checks = OffsetChecks.compareSector(
                        transition.gate,
                        transition.sectorTime,
                        algorithm,
                        lastCompletedGateTimes.element,
                        bestGateTimes,
                        gateTimes,
                        gateList,
                    )
                    // Put the saved start-gate time back and drop the best flag for this crossing.
                    if (restoreStart && checks.isNewBest) {
                        // Restores the gate-0 entry to its value from before compareSector, or
                        // removes it if there was none.
                        if (savedGate0 != null) gateTimes[0] = savedGate0 else gateTimes.remove(0)
                        val deltaNanos = checks.deltaNanos
                        val deltaLabel = if (deltaNanos != null) OffsetChecks.formatDelta(deltaNanos) else null
                        // Keeps the delta and baseline but marks the crossing PLAIN and not a new
                        // best, so no sector time is saved for it.
                        checks = SectorComparison(BestStatus.PLAIN, deltaNanos, deltaLabel, false, checks.baseline)
                    }
                    gateStates[transition.gate] = checks.status

                    val gateStatus = GateStatus.COMPLETED
                    val capturedLap = lapHistory.lastOrNull()
                    val lastLapNumber = if (capturedLap != null) capturedLap.record.lapNumber else 0
                    // The lap number is one past the last completed lap, or 1 when none has
                    // completed yet.
                    gateResults[transition.gate] = GateResult(
                        gate = transition.gate,
                        status = gateStatus,
                        lapNumber = lastLapNumber + 1,
                        deltaNanos = checks.deltaNanos,
                        sectorStatus = checks.status,
                        deltaLabel = checks.deltaLabel,
                    )
                    if (checks.isNewBest) {
                        recorder.trackRepository.saveSectorTime(trackId, transition.gate, transition.sectorTime)
                    }
                    // A start-gate crossing removes any stored gate-2 result.
                    if (transition.gate == 0) gateResults.remove(2)
                }
                is LapCompleted -> {
                    val lapTime = transition.lapTime
                    // A lap with any missing sector time can never be a session or all-time best.
                    val trackPR: LapRecordCheck = if (transition.sectorTimes.any { it == null }) {
                        LapRecordCheck(BestStatus.PLAIN, false, false)
                    } else {
                        val sessionBestTime = bestSession.element
                        val allTimeBestTime = bestAllTime.element
                        // When an all-time best exists and this lap is not faster, only the
                        // session best can change; e.g. all-time 60, session 62 and lap 61 give
                        // SESSION_BEST. With no session best yet, the lap is PLAIN but still
                        // flagged as session best.
                        if (allTimeBestTime != null && lapTime >= allTimeBestTime) {
                            when {
                                sessionBestTime == null -> LapRecordCheck(BestStatus.PLAIN, false, true)
                                lapTime < sessionBestTime -> LapRecordCheck(BestStatus.SESSION_BEST, false, true)
                                else -> LapRecordCheck(BestStatus.PLAIN, false, false)
                            }
                        } else {
                            // Reached when there is no all-time best yet or the lap beats it; it
                            // is then also a session best if none exists or it is faster.
                            LapRecordCheck(
                                BestStatus.ALL_TIME_BEST,
                                true,
                                sessionBestTime == null || lapTime < sessionBestTime,
                            )
                        }
                    }
                    // A first lap is never recorded as an all-time best; it keeps only its
                    // session-best flag.
                    val effectivePR = if (transition.lapNumber == 1 && trackPR.isAllTimeBest)
                        LapRecordCheck(BestStatus.PLAIN, false, trackPR.isSessionBest)
                    else trackPR

                    if (effectivePR.isAllTimeBest) {
                        recorder.trackRepository.saveSectorTimes(
                            trackId,
                            transition.lapTime,
                            transition.sectorTimes.map { it!! },
                        )
                        bestAllTime.element = transition.lapTime
                    }
                    if (effectivePR.isSessionBest) bestSession.element = transition.lapTime

                    // The lap ends at the gate-2 crossing, or at the last resync when that gate was missed.
                    val finishCrossing = transitions.filterIsInstance<GateCrossed>().firstOrNull { it.gate == 2 }
                    val lapEnd = if (finishCrossing != null) {
                        finishCrossing.timestamp
                    } else {
                        // Without a gate-2 crossing in this batch, the timestamp of the last
                        // GatesMissed transition ends the lap.
                        transitions.filterIsInstance<GatesMissed>().last().timestamp
                    }

                    val sectorTimes = transition.sectorTimes
                    val lapStatus = effectivePR.status
                    // Speeds hold only samples taken while a lap was running, and they are cleared
                    // after each completed lap.
                    val avgSpeed = if (speeds.isNotEmpty()) speeds.average() else null
                    val lap = Lap(
                        id = UUID.randomUUID().toString(),
                        sessionId = sessionId,
                        lapNumber = transition.lapNumber,
                        timeUs = transition.lapTime,
                        sector1Us = sectorTimes[0],
                        sector2Us = sectorTimes[1],
                        sector3Us = sectorTimes[2],
                        sector1Sector = recorder.toFilterKey(gateStates[0] ?: BestStatus.PLAIN),
                        sector2Sector = recorder.toFilterKey(gateStates[1] ?: BestStatus.PLAIN),
                        sector3Sector = recorder.toFilterKey(gateStates[2] ?: BestStatus.PLAIN),
                        lapSector = recorder.toFilterKey(lapStatus),
                        maxSpeedKmh = speeds.maxOrNull(),
                        avgSpeedKmh = avgSpeed,
                        recordedAt = System.currentTimeMillis(),
                        timeValid = lapEnd,
                    )
                    // Falls back to the lap end when no start was known before this fix.
                    val completed = CompletedLap(lap, lapStart ?: lapEnd, lapEnd)
                    lapHistory.add(completed)
                    if (effectivePR.isSessionBest) bestLap.element = completed
                    // These times become the comparison baseline for the next lap's sectors, and
                    // the gate states and speed samples start over.
                    lastCompletedGateTimes.element = sectorTimes
                    gateStates.clear()
                    speeds.clear()
                    // An alert is only built when the lapFlashPrOnly setting is on and the lap has
                    // a best status.
                    val alert = if (settings.lapFlashPrOnly && lapStatus != BestStatus.PLAIN) {
                        RecordAlert(transition.lapTime, lapStatus, System.currentTimeMillis())
                    } else null

                    // Sends the bests after they were updated above, so the HUD includes this lap
                    // if it set one.
                    HudStateStore.updateTrack(
                        transition.lapTime,
                        lapStatus,
                        bestSession.element,
                        bestAllTime.element,
                        alert,
                    )
                }
            }
        }
    }
}
