package unnamed

import com.ralvefen.karting.location.LapRecordingService

internal class TrackLoader2(
    private val owner: StopCondition?,
    private val service: LapRecordingService,
    private val trackName: String,
    private val startId: Int,
    private val driverName: String,
    private val sessionTag: String?,
) {

    suspend fun load() {
        try {
            body()
        } finally {
            // Every exit, normal or not, stops the foreground service.
            service.stopForeground(1)
            // stopSelf with this startId leaves the service running if a newer start request has
            // arrived.
            service.stopSelf(startId)
        }
    }

    private suspend fun body() {
        // Wait for the previous job to finish.
        owner?.let { prev ->
            if (prev.isActive) prev.awaitStop()
        }

        if (HudStateStore.readonlyState.value.capturing) return

        // This flag is cleared before loading, so the locked check below sees only a stop
        // requested during the load.
        service.stopRequested.set(false)

        val repo = service.trackRepository
        val track = repo.trackDao.findTrack(trackName)
        if (track == null) {
            HudStateStore.setLabel("Unknown track")
            service.stopForeground(1)
            service.stopSelf(startId)
            return
        }

        val lines = repo.trackLineDao.findGateLines(trackName)
        // The gate line types must be exactly 0, 1 and 2.
        val types = lines.map { it.type }.toSet()
        // Duplicate types pass after toSet. A missing type or any other type rejects the track.
        if (types != setOf(0, 1, 2)) {
            HudStateStore.setLabel("Track has no gate lines defined yet")
            service.stopForeground(1)
            service.stopSelf(startId)
            return
        }

        val cfg = CursorColumnUtil.readSettings(service.settingsRepository.settingsFlow)

        // Sectors are only built when the start time parses and all three values are set.
        val wallClockStart = DistanceParser.parse(track.startTime)
        val sectors = wallClockStart?.let {
            // A null sector bound leaves fewer than three values, so sectors stays null.
            val bounds = arrayOf(track.sector1, track.sector2, track.sector3).filterNotNull()
            if (bounds.size == 3) DistanceParser.parseSectors(it, bounds) else null
        }

        val gates = ArrayList<LineSegment>(lines.size)
        for (g in lines) gates += LineSegment(g.type, g.lat1, g.lon1, g.lat2, g.lon2, g.direction)

        val tracker = LapTracker(gates)

        val shapePoints = repo.getTrackShapePoints(trackName).map { Pair(it.latitude, it.longitude) }
        val builder = LineFactory.fromPoints(shapePoints, gates)

        // resolved needs both a builder made from shape points and parsed sectors; otherwise it is
        // null.
        val resolved = if (builder != null && sectors != null) builder.next(sectors) else null
        val policy = GateSeeder.observe(service)

        // The stop check and the HUD, policy and wake-lock acquisition happen together under
        // service.lock. If a stop was requested, none of them is taken.
        val acquired = synchronized(service.lock) {
            if (service.stopRequested.get()) return@synchronized false
            HudStateStore.setActive(true, trackName, policy.id(), policy.name())
            PolicyHolder.acquire(service)
            service.screenWakeLockHeld = true
            true
        }
        if (!acquired) {
            service.stopForeground(1)
            service.stopSelf(startId)
            return
        }

        val laps = service.sessionRepository.getLapComparison(trackName)

        // Run the recording session with the loaded track state.
        service.runRecordingSession(
            trackName,
            track.trackSessionId,
            track.trackVersion,
            track.lastSessionId,
            track.lastLapId,
            laps,
            resolved,
            tracker,
            builder,
            policy,
            cfg,
            sectors,
            driverName,
            sessionTag,
            startId,
        )
    }
}
