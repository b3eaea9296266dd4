/*
 * Reads and writes track data through three DAOs: the track row with its best lap and sector
 * times, ratios and label; the gate lines per sector; and the ordered shape points. Single-row
 * writes go through DbCoroutines.execute, while a track's lines or points are written through
 * DbTransactions.withTransaction. Row updates read the row, copy it with new fields and lastUsed
 * set to now, and write it back, so an unknown track id is skipped silently. prepareSession
 * assembles a recording's starting data from these reads.
 */
package unnamed

import android.os.CancellationSignal
import java.util.UUID
import kotlinx.coroutines.flow.Flow

class TrackRepository(
    private val trackDao: SessionStatsDao,
    val trackLineDao: TrackLineDao,
    private val trackShapePointDao: TrackShapePointDao
) {

    /**
     * Takes the midpoint of the sector-0 gate by averaging the two gate ends, so ends at lat 50.0
     * and 50.2 give 50.1. Returns null when no line has sectorIndex 0, and if several do, it uses
     * the first one returned by getLines.
     */
    suspend fun findSectorMidpoint(trackId: String): LabeledValue<Double, Double>? {
        val lines = trackLineDao.getLines(trackId)
        val sector0 = lines.firstOrNull { it.sectorIndex == 0 } ?: return null
        val lat = (sector0.gate1Lat + sector0.gate2Lat) / 2.0
        val lon = (sector0.gate1Lon + sector0.gate2Lon) / 2.0
        return LabeledValue(first = lat, second = lon)
    }

    suspend fun getShapePoints(trackId: String): List<TrackShapePointEntity> = getTrackShapePoints(trackId)

    suspend fun getTrackShapePoints(trackId: String): List<TrackShapePointEntity> {
        val dao = trackShapePointDao
        // The placeholder count 1 matches the single ? bound at index 1, and rows come back sorted
        // by the orderIndex that insertShapePoints assigns.
        val query = SqlQuery.acquire("SELECT * FROM track_shape_point WHERE trackId = ? ORDER BY orderIndex ASC", 1)
        query.bindString(trackId, 1)
        val signal = CancellationSignal()
        return DbCoroutines.query(dao.db, signal, ShapePointQuery(dao, query, 1))
    }

    fun observeTrackLines(trackId: String): Flow<List<TrackLineEntity>> {
        val dao = trackLineDao
        // Sorting by sectorIndex puts sector 0 first, which is the gate that findTrackCenter and
        // prepareSession treat as start/finish.
        val query = SqlQuery.acquire("SELECT * FROM track_line WHERE trackId = ? ORDER BY sectorIndex ASC", 1)
        query.bindString(trackId, 1)
        val tables = arrayOf("track_line")
        val callable = TrackLineQuery(dao, query, 0)
        return BlockFlow(QueryFlowBlock(dao.db, tables, callable, null))
    }

    // Persists a lap time together with its 3 sector times.
    suspend fun saveSectorTimes(trackId: String, lapMs: Long, sectorTimes: List<Long>) {
        // The destructuring below needs this check, because a shorter list would throw
        // IndexOutOfBoundsException there and a longer one would have its extra entries silently
        // dropped.
        require(sectorTimes.size == 3) { "expected exactly 3 sector times, got ${sectorTimes.size}" }
        val (s0, s1, s2) = sectorTimes
        val now = System.currentTimeMillis()
        val dao = trackDao
        DbCoroutines.execute(dao.db, LapTimesUpdate(dao, lapMs, s0, s1, s2, now, trackId))
    }

    // Writes the time for a single sector.
    suspend fun saveSectorTime(trackId: String, sectorIndex: Int, timeMs: Long) {
        val now = System.currentTimeMillis()
        val dao = trackDao
        // Each valid index builds its own SectorBestUpdate, and any other index throws
        // IllegalStateException before anything is written.
        when (sectorIndex) {
            0 -> DbCoroutines.execute(dao.db, SectorBestUpdate(dao, timeMs, now, trackId, 0))
            1 -> DbCoroutines.execute(dao.db, SectorBestUpdate(dao, timeMs, now, trackId, 1))
            2 -> DbCoroutines.execute(dao.db, SectorBestUpdate(dao, timeMs, now, trackId, 2))
            else -> error("sectorIndex must be 0..2, got $sectorIndex")
        }
    }

    // Clears the stored lap and sector times and marks the track as used now.
    suspend fun updateTrackTimestamp(trackId: String) {
        // For an unknown track id, nothing is written and no error is raised.
        val track = trackDao.getSession(trackId) ?: return
        val dao = trackDao
        val updated = track.copy(
            lastUsed = System.currentTimeMillis(),
            bestLapMs = null,
            bestLapSector0Ms = null,
            bestLapSector1Ms = null,
            bestLapSector2Ms = null,
            bestSector0Ms = null,
            bestSector1Ms = null,
            bestSector2Ms = null
        )
        DbCoroutines.execute(dao.db, SessionWrite(dao, updated, 1))
    }

    // Makes sure every known track exists in the database: missing ones are inserted,
    // changed ones are updated.
    suspend fun syncTracks() {
        val now = System.currentTimeMillis()
        // Rows that already match the catalog on name, location, country, type and length are left
        // untouched, including their lastUsed.
        for (track in TrackCatalog.tracks) {
            val existing = trackDao.getSession(track.id)
            if (existing == null) {
                val dao = trackDao
                // A new row gets the same now for both created and lastUsed, and starts with no
                // times, label or ratios.
                val session = TrackInfo(
                    id = track.id,
                    name = track.name,
                    location = track.location,
                    country = track.country,
                    type = track.type,
                    length = track.length,
                    created = now,
                    lastUsed = now,
                    bestLapMs = null,
                    bestLapSector0Ms = null,
                    bestLapSector1Ms = null,
                    bestLapSector2Ms = null,
                    bestSector0Ms = null,
                    bestSector1Ms = null,
                    bestSector2Ms = null,
                    label = null,
                    ratio0 = null,
                    ratio1 = null,
                    ratio2 = null,
                    ratiosLabel = null
                )
                // SessionWrite receives 0 only for this new row, while every update of an existing
                // row in this class passes 1.
                DbCoroutines.execute(dao.db, SessionWrite(dao, session, 0))
            } else if (existing.name != track.name || existing.location != track.location || existing.country != track.country || existing.type != track.type || existing.length != track.length) {
                val dao = trackDao
                // The copy keeps the row's created time, best times, label and ratios, and changes
                // only the catalog fields and lastUsed.
                val updated = existing.copy(
                    name = track.name,
                    location = track.location,
                    country = track.country,
                    type = track.type,
                    length = track.length,
                    lastUsed = now
                )
                DbCoroutines.execute(dao.db, SessionWrite(dao, updated, 1))
            }
        }
    }

    suspend fun updateSectorRatios(trackId: String, ratios: ArrayList<Double>, label: String) {
        // This check runs before the lookup, so a list of the wrong size throws
        // IllegalArgumentException even for an unknown track.
        require(ratios.size == 3) { "expected exactly 3 sector ratios, got ${ratios.size}" }
        val track = trackDao.getSession(trackId) ?: return
        val dao = trackDao
        val updated = track.copy(
            ratio0 = ratios[0],
            ratio1 = ratios[1],
            ratio2 = ratios[2],
            ratiosLabel = label,
            lastUsed = System.currentTimeMillis()
        )
        DbCoroutines.execute(dao.db, SessionWrite(dao, updated, 1))
    }

    suspend fun updateTrackLabel(trackId: String, label: String) {
        val track = trackDao.getSession(trackId) ?: return
        val dao = trackDao
        val updated = track.copy(label = label, lastUsed = System.currentTimeMillis())
        DbCoroutines.execute(dao.db, SessionWrite(dao, updated, 1))
    }

    // Stores the given lines of a track in one transaction.
    suspend fun insertTrackLines(trackId: String, segments: ArrayList<LineSegmentInput>, label: String) {
        val now = System.currentTimeMillis()
        // Each line gets a fresh random UUID string as its id, and all lines in one call share the
        // same label and lastUpdated time.
        val entities = ArrayList<TrackLineEntity>(segments.size)
        for (segment in segments) {
            val entity = TrackLineEntity(
                id = UUID.randomUUID().toString(),
                trackId = trackId,
                sectorIndex = segment.sectorIndex,
                gate1Lat = segment.aLat,
                gate1Lon = segment.aLon,
                gate2Lat = segment.bLat,
                gate2Lon = segment.bLon,
                orientation = segment.headingDeg,
                label = label,
                lastUpdated = now
            )
            entities.add(entity)
        }
        val dao = trackLineDao
        DbTransactions.withTransaction(dao.db, ReplaceForTrack(dao, trackId, entities, 1))
    }

    suspend fun insertShapePoints(trackId: String, points: ArrayList<LabeledValue<Double, Double>>) {
        val entities = ArrayList<TrackShapePointEntity>(points.size)
        for ((index, point) in points.withIndex()) {
            // orderIndex is the point's position in the input list, which getTrackShapePoints
            // later sorts by, and id is 0L for every point.
            val entity = TrackShapePointEntity(
                id = 0L,
                trackId = trackId,
                orderIndex = index,
                lat = point.first,
                lon = point.second
            )
            entities.add(entity)
        }
        val dao = trackShapePointDao
        DbTransactions.withTransaction(dao.db, ReplaceForTrack(dao, trackId, entities, 2))
    }

    /** The track row (name, all-time bests). */
    suspend fun getTrack(trackId: String): TrackInfo? = trackDao.getSession(trackId)

    /** Where weather is looked up for the track: the middle of its start/finish gate. */
    suspend fun findTrackCenter(trackId: String): LabeledValue<Double, Double>? = findSectorMidpoint(trackId)

    /**
     * Everything a recording on the track starts from: its all-time bests, its three gates as a lap
     * tracker and layout, and the location source. Throws when the track or its gates are missing.
     */
    suspend fun prepareSession(trackId: String, conditions: SessionConditions, locationSource: LocationSource): RecordingSetup {
        // Unlike the update methods, this one throws on an unknown track instead of returning.
        val track = trackDao.getSession(trackId) ?: error("unknown track $trackId")
        // The same gate list feeds both the lap tracker and the layout.
        val gates = ArrayList(trackLineDao.getLines(trackId).map {
            LineSegment(it.sectorIndex, it.gate1Lat, it.gate1Lon, it.gate2Lat, it.gate2Lon, it.orientation)
        })
        val lapTracker = LapTracker(gates)
        // The lap list holds the best lap only when one exists, while the sector list keeps nulls.
        // gates.first throws NoSuchElementException when there is no sector-0 line, and the other
        // gates are sorted by sectorIndex. Shape points become lat/lon pairs in their stored
        // order.
        return RecordingSetup(
            track.bestLapMs, track.bestSector0Ms, track.bestSector1Ms, track.bestSector2Ms,
            listOfNotNull(track.bestLapMs),
            listOf(track.bestLapSector0Ms, track.bestLapSector1Ms, track.bestLapSector2Ms),
            lapTracker,
            LapTimingConfig(conditions),
            locationSource,
            TrackLayout(gates.first { it.sectorIndex == 0 }, gates.filter { it.sectorIndex != 0 }.sortedBy { it.sectorIndex }),
            getTrackShapePoints(trackId).map { LabeledValue(it.lat, it.lon) },
        )
    }
}
