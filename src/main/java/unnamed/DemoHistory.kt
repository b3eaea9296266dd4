package unnamed

import com.ralvefen.karting.location.LapRecordingService
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.asFlow
import unnamed.PolicyHolder.computeHeadings

/** The flying laps of a seeded session (ms): the bundled lap driven a little faster or slower each time. */
private val DEMO_LAP_MS = longArrayOf(47_830, 46_940, 47_380, 46_410, 46_770)

/**
 * Dev tools' SEED DEMO HISTORY: one session on each Oldenzaal track, recorded as the recording service
 * records one. The track's stored lap (the bundled GPX lap its gates were placed on) is driven at
 * [DEMO_LAP_MS], a fix every 200 ms from just before the start/finish line to just after it the last
 * time; the fixes go through the lap processor (gates, sectors, kinds, the track's bests) and are stored
 * with its laps in the opened session, which is then closed.
 */
suspend fun seedDemoHistory(trackRepository: TrackRepository, sessionRepository: SessionRepository, settings: KartingSettings) {
	// The lap processor's recorder, never started: it lends its repositories and its fix and kind conversions.
	val recorder = LapRecordingService()
	recorder.trackRepository = trackRepository
	recorder.sessionRepository = sessionRepository
	for (trackId in listOf("oldenzaal", "oldenzaal_fastest")) {
		val shape = trackRepository.getTrackShapePoints(trackId).map { GpsPoint(it.lat, it.lon, null) }
		val loop = computeHeadings(shape + shape.first())
		val length = loop.last().distance
		// Lap k starts at lapStarts[k] ms into the session; the first fix is 350 ms before the line.
		val lapStarts = DEMO_LAP_MS.toList().runningFold(450L, Long::plus)
		val duration = lapStarts.last() + 200
		val startedAt = System.currentTimeMillis() - duration
		val fixes = (100L..duration step 200).map { t ->
			val lap = lapStarts.indexOfLast { it <= t }.coerceIn(0, DEMO_LAP_MS.size - 1)
			val metres = ((t - lapStarts[lap]) * length / DEMO_LAP_MS[lap] % length + length) % length
			val i = loop.indexOfLast { it.distance <= metres }.coerceAtMost(loop.size - 2)
			val (a, b) = loop[i] to loop[i + 1]
			val f = (metres - a.distance) / (b.distance - a.distance)
			LocationSample(t * 1_000_000, startedAt + t, a.point.latitude + (b.point.latitude - a.point.latitude) * f,
				a.point.longitude + (b.point.longitude - a.point.longitude) * f, null,
				(length * 1000 / DEMO_LAP_MS[lap]).toFloat(), a.heading.toFloat(), null, null, null)
		}
		val source = object : LocationSource {
			override fun quality() = GpsQuality.GOOD
			override fun providerName() = "demo"
			override fun locations() = fixes.asFlow()
		}
		val setup = trackRepository.prepareSession(trackId, SessionConditions(null, null, null, null, null), source)
		val sessionId = UUID.randomUUID().toString()
		val recorded = ArrayList<LocationSample>()
		val events = ArrayList<SessionEventEntity>()
		val laps = ArrayList<CompletedLap>()
		val bestSectors = LinkedHashMap<Int, Long>()
		listOf(setup.bestSector1, setup.bestSector2, setup.bestSector3).forEachIndexed { i, ms -> if (ms != null) bestSectors[i] = ms }
		sessionRepository.openSession(sessionId, trackId, startedAt, source.providerName())
		source.locations().collect(LapProcessor(
			recorded, setup.lapTracker, Ref.ObjectRef(), recorder, 750_000_000L, events, sessionId, Ref.ObjectRef(), LinkedHashMap(),
			settings.sectorRef, Ref.ObjectRef(), bestSectors, setup.previousSectors, LinkedHashMap(), LinkedHashMap(), laps, trackId,
			Ref.ObjectRef(), Ref.ObjectRef<Long?>().apply { element = setup.bestLapTime }, ArrayList(), Ref.ObjectRef(), settings,
			Ref.DoubleRef(), Ref.IntRef(), Ref.DoubleRef(), Ref.IntRef(),
		))
		// A recording stamps a lap when its last fix arrives: here, on the fixes' own clock.
		val stamped = laps.map { CompletedLap(it.record.copy(completedAt = startedAt + it.endNanos / 1_000_000), it.startNanos, it.endNanos) }
		LapRecordingService.flushBuffers(recorded, Ref.IntRef(), stamped, Ref.IntRef(), emptyList(), Ref.IntRef(), events, Ref.IntRef(),
			emptyList(), Ref.IntRef(), sessionId, source, recorder)
		sessionRepository.closeSession(sessionId, startedAt + duration)
	}
}
