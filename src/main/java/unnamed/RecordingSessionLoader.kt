/*
 * Loads a named track's gate lines, timing config, shape points and location source, then hands
 * them to the service's recording session. load wraps the work so that every exit, including early
 * returns and exceptions, ends with stopForeground and stopSelf(startId). The order matters: wait
 * for the previous job, bail out if the HUD is already capturing, clear stopRequested, validate
 * the track and its gates, then re-check stopRequested under service.lock before marking the HUD
 * active and taking the wake lock.
 */
package unnamed

import com.ralvefen.karting.location.LapRecordingService
import kotlinx.coroutines.Job

internal class RecordingSessionLoader(
    private val owner: Job?,
    private val service: LapRecordingService,
    private val trackName: String,
    private val startId: Int,
    private val apexKartNumber: String?,
    private val apexSessionNumber: String?,
) {

    suspend fun load() {
        try {
            body()
        } finally {
            // Every exit, normal or not, stops the foreground service.
            service.stopForeground(1)
            service.stopSelf(startId)
        }
    }

    private suspend fun body() {
        // Wait for the previous job to finish.
        owner?.let { prev ->
            if (prev.isActive) prev.join()
        }

        // Returning here still runs load's finally block, so the service stops, and stopRequested
        // is left untouched.
        if (HudStateStore.readonlyState.value.capturing) return

        // Any stop request made before this point is discarded, so only one arriving after it is
        // seen by the check under the lock.
        service.stopRequested.set(false)

        val repo = service.trackRepository
        val track = repo.getTrack(trackName)
        if (track == null) {
            HudStateStore.setLabel("Unknown track")
            service.stopForeground(1)
            service.stopSelf(startId)
            return
        }

        val lines = repo.trackLineDao.getLines(trackName)
        // The gate line types must be exactly 0, 1 and 2.
        val types = lines.map { it.sectorIndex }.toSet()
        // Duplicates collapse in the set, so types 0, 1, 1, 2 pass, while {0, 1} or {0, 1, 2, 3}
        // fail.
        if (types != setOf(0, 1, 2)) {
            HudStateStore.setLabel("Track has no gate lines defined yet")
            service.stopForeground(1)
            service.stopSelf(startId)
            return
        }

        val cfg = LapTimingConfig(service.loadConditions(trackName))

        // Gates keep the DAO order; the layout later picks the sectorIndex 0 gate as the start and
        // sorts the rest, so 2, 0, 1 gives start 0 then [1, 2].
        val gates = ArrayList<LineSegment>(lines.size)
        for (g in lines) gates += LineSegment(g.sectorIndex, g.gate1Lat, g.gate1Lon, g.gate2Lat, g.gate2Lon, g.orientation)

        val tracker = LapTracker(gates)

        val shapePoints = repo.getTrackShapePoints(trackName).map { LabeledValue(it.lat, it.lon) }
        val policy = GateSeeder(0).openLocationSource(service) as LocationSource

        // The stop check and the HUD and wake-lock updates run as one step under service.lock, so
        // a pending stop skips all of them.
        val acquired = synchronized(service.lock) {
            if (service.stopRequested.get()) return@synchronized false
            HudStateStore.setActive(true, trackName, policy.providerName(), policy.quality())
            ScreenWakeLock.acquire(service)
            service.screenWakeLockHeld = true
            true
        }
        if (!acquired) {
            service.stopForeground(1)
            service.stopSelf(startId)
            return
        }

        // Run the recording session with the loaded track state.
        service.runRecordingSession(
            trackName,
            track.bestLapMs,
            track.bestSector0Ms,
            track.bestSector1Ms,
            track.bestSector2Ms,
            listOfNotNull(track.bestLapMs),
            listOf(track.bestLapSector0Ms, track.bestLapSector1Ms, track.bestLapSector2Ms),
            tracker,
            cfg,
            policy,
            TrackLayout(gates.first { it.sectorIndex == 0 }, gates.filter { it.sectorIndex != 0 }.sortedBy { it.sectorIndex }),
            shapePoints,
            apexKartNumber,
            apexSessionNumber,
            startId,
        )
    }
}
