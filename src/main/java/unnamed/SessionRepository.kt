package unnamed

import androidx.room.withTransaction
import com.ralvefen.karting.db.KartingDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Репозиторий сохранённых сессий: чтение сводок и кругов, запись сессии пачкой,
// обновление итогов и восстановление незавершённых сессий после краша.
class SessionRepository(
    private val database: KartingDatabase,
    val sessionDao: SessionDao,
    val lapDao: LapDao,
    val gpsFixDao: GpsFixDao,
    val gyroSampleDao: GyroSampleDao,
    val apexLeaderboardRowDao: ApexLeaderboardRowDao,
    val sessionEventDao: SessionEventDao,
) {

    val phoneStatusSampleDao: PhoneStatusSampleDao = database.phoneStatusSampleDao()
    val phoneStatusDao: PhoneStatusSampleDao get() = phoneStatusSampleDao

    /**
     * GPS-трек круга, который держит лучшее время трассы. Фиксы режутся между концом
     * предыдущего круга и концом лучшего; null, если трек собрать нельзя.
     */
    suspend fun getBestLapTrace(trackId: String): List<FixPoint>? {
        val bestLap = lapDao.getAllTimeBestLap(trackId) ?: return null
        val bestLapEnd = bestLap.completedAt
        val previousLap = lapDao.getLapsForSession(bestLap.sessionId)
            .firstOrNull { it.lapNumber == bestLap.lapNumber - 1 }
        // The best lap must have a previous lap with an end time. If the record is lap 1 of its
        // session, there is no lap 0, so no trace is returned.
        val previousLapEnd = previousLap?.completedAt ?: return null
        val fixes = gpsFixDao.getAllForSession(bestLap.sessionId)
        if (fixes.isEmpty()) return null
        val points = fixes.map { FixPoint(it.ts * 1_000_000L, it.lat, it.lon, it.speed, it.bearing) }
        // The window runs from the previous lap's end to the best lap's end. For example, with
        // ends at 60000 and 125000, only fixes between those stamps remain.
        val trace = sliceByTime(points, previousLapEnd * 1_000_000L, bestLapEnd * 1_000_000L)
        return if (trace.isNotEmpty()) trace else null
    }

    /** The trace of the track's best lap, which a recording compares the running lap with (getBestLapTrace). */
    suspend fun getLapComparison(trackId: String): List<FixPoint>? = getBestLapTrace(trackId)

    /**
     * Обновляет итоги сессии. Если сессию не нужно сохранять ([keep] == false),
     * она удаляется целиком.
     */
    suspend fun updateSession(
        sessionId: String,
        endedAt: Long,
        keep: Boolean,
        minSpeed: Double?, maxSpeed: Double?, avgSpeed: Double?, distanceM: Double?,
        lapCount: Int?, fuelUsed: Double?, tempValue: Double?,
        kartName: String?, notes: String?, tag: String?,
    ) {
        // When keep is false, all the other arguments are ignored.
        if (!keep) {
            sessionDao.deleteRunsById(sessionId)
            return
        }
        // An unknown id returns without writing anything.
        val session = sessionDao.getById(sessionId) ?: return
        // The session table keeps none of the other totals.
        sessionDao.update(session.copy(endedAt = endedAt))
    }

    /**
     * Сохранить сессию пачкой в одной транзакции: сессия, круги и связанные выборки.
     * Без кругов ничего не пишется.
     */
    @Suppress("LongParameterList")
    suspend fun saveLaps(
        sessionId: String,
        kartId: String,
        startedAt: Long, endedAt: Long,
        trackId: String,
        laps: List<Lap>,
        gpsFixes: List<GpsFixEntity>,
        gyroSamples: List<GyroSampleEntity>,
        apexLeaderboardRows: List<ApexLeaderboardRowEntity>,
        phoneStatusSamples: List<PhoneStatusSampleEntity>,
        minSpeed: Double?, maxSpeed: Double?, avgSpeed: Double?, distanceM: Double?,
        lapCount: Int?, fuelUsed: Double?, tempValue: Double?,
        kartName: String?, notes: String?, tag: String?, originalZip: String?,
    ): Boolean {
        // With no laps, not even the session row is written.
        if (laps.isEmpty()) return false
        // All inserts commit together. If any of them throws, the session row is rolled back too
        // and the exception propagates, so true is not returned.
        database.withTransaction {
            sessionDao.insert(
                SessionEntity(
                    id = sessionId, trackId = trackId,
                    startedAt = startedAt, endedAt = endedAt,
                    locationSourceName = originalZip ?: "import",
                    measuredTempC = tempValue, kartNumber = kartId,
                    finalized = true,
                )
            )
            lapDao.insertAll(laps)
            gpsFixDao.insertAll(gpsFixes)
            gyroSampleDao.insertAll(gyroSamples)
            apexLeaderboardRowDao.insertAll(apexLeaderboardRows)
            phoneStatusSampleDao.insertAll(phoneStatusSamples)
        }
        return true
    }

    /**
     * Сводки завершённых сессий трека. Сессии без кругов пропускаются; статистика
     * считается только по кругам без выезда и заезда в боксы.
     */
    suspend fun getSessionSummaries(trackId: String): List<SessionSummary> {
        // first() takes one snapshot of the flow and does not keep observing.
        val sessions = sessionDao.observeFinalizedSessions(trackId).first()
        val sessionRecord = database.trackDao().getSession(trackId)
        // Record times are indexed by sector 0..2. With no stats row, every entry is null, so no
        // sector matches a record.
        val records = listOf(sessionRecord?.bestSector0Ms, sessionRecord?.bestSector1Ms, sessionRecord?.bestSector2Ms)
        return sessions.mapNotNull { session ->
            val allLaps = lapDao.getLapsForSession(session.id)
            // Sessions with no laps at all are skipped. Sessions whose laps are all out-laps or
            // in-laps still appear, with null times and stats.
            if (allLaps.isEmpty()) return@mapNotNull null
            val laps = allLaps.filter { !it.isOutLap && !it.isInLap }
            val lapTimes = laps.map { it.totalTimeMs }
            val bestS1 = laps.mapNotNull { it.sector1Ms }.minOrNull()
            val bestS2 = laps.mapNotNull { it.sector2Ms }.minOrNull()
            val bestS3 = laps.mapNotNull { it.sector3Ms }.minOrNull()
            // The ideal lap may combine sectors from different laps. For example, 20100 + 25300 +
            // 19800 gives 65200. It is null if any sector has no time on any valid lap.
            val idealMs = if (bestS1 != null && bestS2 != null && bestS3 != null) bestS1 + bestS2 + bestS3 else null
            val bestLapMs = lapTimes.minOrNull()
            // toLong drops the fraction. For example, 61000 and 61001 average to 61000.
            val avgLapMs = if (lapTimes.isEmpty()) null else lapTimes.average().toLong()
            val sectorValues = fastestSectors(laps, records)
            val fastest = laps.minByOrNull { it.totalTimeMs }
            SessionSummary(
                session,
                allLaps,
                bestLapMs,
                avgLapMs,
                idealMs,
                sectorValues,
                if (fastest == null) null else FastestLapInfo(fastest.totalTimeMs == sessionRecord?.bestLapMs, fastest.id),
            )
        }
    }

    // Для каждого из трёх секторов — самый быстрый круг и совпадает ли его время с рекордом трека.
    private fun fastestSectors(laps: List<Lap>, currentRecordMs: List<Long?>): List<FastestSectorInfo?> =
        (0..2).map { sector ->
            val fastest = laps
                .filter { it.sectorMs(sector) != null }
                .minByOrNull { it.sectorMs(sector)!! }
            if (fastest == null) {
                null
            } else {
                FastestSectorInfo(
                    fastest.sectorMs(sector) == currentRecordMs.getOrNull(sector),
                    fastest.id,
                )
            }
        }

    /** The track's session summaries, made again after every change to `session`. */
    fun observeSessionSummaries(trackId: String): Flow<List<SessionSummary>> =
        sessionDao.observeFinalizedSessions(trackId).map { getSessionSummaries(trackId) }

    /** Deletes the session with its laps, fixes, samples and events. */
    suspend fun deleteSession(sessionId: String) = sessionDao.deleteRunsById(sessionId)

    /** Завершённые сессии трека вместе со всеми их кругами. */
    suspend fun getSessionRecords(trackId: String): List<LabeledValue<SessionEntity, List<Lap>>> {
        val sessions = sessionDao.observeFinalizedSessions(trackId).first()
        return sessions.map { session -> LabeledValue(session, lapDao.getLapsForSession(session.id)) }
    }

    /**
     * Восстановление после краша: незавершённые сессии без кругов и почти без фиксов
     * удаляются, остальные закрываются по времени последнего фикса с событием в журнале.
     * Возвращает число восстановленных сессий.
     */
    suspend fun recoverUnfinishedSessions(): Int {
        val unfinished = sessionDao.getUnfinished()
        var recovered = 0
        for (session in unfinished) {
            val laps = lapDao.getLapsForSession(session.id)
            val fixCount = gpsFixDao.getFixCount(session.id)
            // A session is kept if it has any lap, or, with no laps, at least 120 fixes. Below
            // that, the whole session is deleted instead of recovered.
            if (laps.isEmpty() && fixCount < 120) {
                sessionDao.deleteRunsById(session.id)
                continue
            }
            // With no fixes at all, endedAt falls back to startedAt, which gives a zero-length
            // session.
            val lastFixTs = gpsFixDao.getLastFixTs(session.id) ?: session.startedAt
            sessionDao.update(session.copy(endedAt = lastFixTs, finalized = true))
            sessionEventDao.addSessionEvents(
                listOf(
                    SessionEventEntity(
                        session.id,
                        0L,
                        "RECOVERED_AFTER_CRASH",
                        "journal adopted with ${laps.size} laps, $fixCount fixes; recording died mid-session",
                    )
                )
            )
            recovered += 1
        }
        return recovered
    }

    /** Opens the row of a session being recorded (not finalized until closeSession). */
    suspend fun openSession(sessionId: String, trackId: String, startedAt: Long, provider: String, conditions: SessionConditions? = null) {
        sessionDao.insert(
            SessionEntity(
                sessionId, trackId, startedAt, startedAt, provider,
                conditions?.measuredTempC, conditions?.weatherTempC, conditions?.pressureHpa,
                conditions?.rainMm, conditions?.cloudCoverPct, finalized = false,
            )
        )
    }

    /** Writes what a recording gathered since its last flush, in one transaction. */
    suspend fun insertBatch(fixes: List<GpsFixEntity>, events: List<SessionEventEntity>, samples: List<Any?>, laps: List<Any?>, status: List<Any?>) {
        database.withTransaction {
            gpsFixDao.insertAll(fixes)
            sessionEventDao.addSessionEvents(events)
            gyroSampleDao.insertAll(samples.filterIsInstance<GyroSampleEntity>())
            lapDao.insertAll(laps.map { if (it is CompletedLap) it.record else it }.filterIsInstance<Lap>())
            phoneStatusSampleDao.insertAll(status.filterIsInstance<PhoneStatusSampleEntity>())
        }
    }

    /** Finishes a recorded session at [endedAt], with the mean satellite count and signal of its fixes and its [conditions]. */
    suspend fun closeSession(sessionId: String, endedAt: Long, conditions: SessionConditions? = null) {
        val session = sessionDao.getById(sessionId) ?: return
        val fixes = gpsFixDao.getAllForSession(sessionId)
        sessionDao.update(
            session.copy(
                endedAt = endedAt,
                measuredTempC = conditions?.measuredTempC ?: session.measuredTempC,
                weatherTempC = conditions?.weatherTempC ?: session.weatherTempC,
                pressureHpa = conditions?.pressureHpa ?: session.pressureHpa,
                rainMm = conditions?.rainMm ?: session.rainMm,
                cloudCoverPct = conditions?.cloudCoverPct ?: session.cloudCoverPct,
                gpsAvgSatCount = fixes.mapNotNull { it.satsUsed }.takeIf { it.isNotEmpty() }?.average(),
                gpsAvgSignalDbHz = fixes.mapNotNull { it.avgSignalDbHz }.takeIf { it.isNotEmpty() }?.average(),
                finalized = true,
            )
        )
    }

    /** The sessions still being recorded (or left unfinished). */
    suspend fun unfinishedSessions(): List<SessionEntity> = sessionDao.getUnfinished()

    /** Keeps the live-timing leaderboard of [state] with the session, with its Apex session name and kart. */
    suspend fun saveApexLeaderboard(sessionId: String, state: RaceState) {
        val rows = state.lastConfirmedLeaderboard.map {
            val entry = it as LeaderboardEntry
            ApexLeaderboardRowEntity(sessionId, entry.position, entry.kart, entry.driverName, entry.lastLap, entry.bestLap, entry.gap, entry.laps)
        }
        database.withTransaction {
            apexLeaderboardRowDao.replaceForSession(sessionId, rows)
            val session = sessionDao.getById(sessionId) ?: return@withTransaction
            sessionDao.update(session.copy(apexSessionName = state.lastConfirmedSessionName, kartNumber = state.myKartNumber))
        }
    }
}
