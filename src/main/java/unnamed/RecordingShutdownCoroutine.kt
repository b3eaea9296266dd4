/*
 * Shuts down a recording session in a fixed order. It first stops the four collector jobs so the
 * sample lists stop changing. It then adds diagnostic events to the shared events list and builds
 * the partial laps before the first and after the last line crossing. Buffers, boundary laps and
 * the session are written on the IO dispatcher, and the remote session state is settled. Finally,
 * under the service lock, recording state is reset and the service is torn down.
 */
package unnamed

import android.app.Service
import android.os.SystemClock

import com.ralvefen.karting.location.LapRecordingService

import java.util.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Stops the collector jobs, records session events and the partial laps before the first and after the last
 * line crossing, persists the session, then tears the service down.
 */
class RecordingShutdownCoroutine(
    private val gyroDrain: Job,
    private val accelDrain: Job,
    private val magnetDrain: Job,
    private val gpsDrain: Job,
    private val counters: SensorCounters,
    private val events: MutableList<SessionEvent>,
    private val sessionId: String,
    private val gpsSource: LocationSource,
    private val gyroSource: LapDetector,
    private val clockSource: StartDetector,
    private val gyroSamples: List<CompletedLap>, // LapEntry names a sector cell (SectorState) elsewhere
    private val uploader: SessionSummaryBuilder,
    private val accelSamples: List<TrackPoint>,
    private val uploadUrl: String?,
    private val token: String?,
    private val service: LapRecordingService,
    private val startId: Int,
    private val currentLapValues: List<Double>,
    private val pointWriter: BatchWriter,
    private val lapWriter: BatchWriter,
    private val secondaryRecords: List<Any?>,
    private val secondaryWriter: BatchWriter,
    private val eventWriter: BatchWriter,
    private val auxiliaryRecords: List<Any?>,
    private val auxiliaryWriter: BatchWriter,
    private val sessionWriter: BatchWriter,
    private val sessionStore: BatchStore,
    private val lapSummaryWriter: BatchWriter,
    private val lapStore: BatchStore,
    private val registry: Any?, // SessionRegistry, a merged class not compiled yet
) {
    suspend fun run() {
        // cancelAndJoin waits for each job to finish, so no collector is still appending to the
        // sample or event lists when they are read and flushed below.
        gyroDrain.cancelAndJoin()
        accelDrain.cancelAndJoin()
        magnetDrain.cancelAndJoin()
        gpsDrain.cancelAndJoin()

        // Only a positive count adds an event; zero adds nothing.
        val dropped = counters.droppedGyroSamples.get()
        if (dropped > 0) {
            events += SessionEvent(
                sessionId = sessionId,
                timeNanos = SystemClock.elapsedRealtimeNanos(),
                type = "SENSOR_DROPPED",
                label = "$dropped gyro samples dropped by collector backpressure",
            )
        }
        // Audit trail for gyro samples that were rebased onto elapsedRealtimeNanos.
        val rebaseOffsetNanos = counters.gyroClockOffsetNanos.get()
        // The label uses integer division, so an offset of 2_499_999 ns reads as 2 ms, and a
        // negative offset keeps its sign.
        if (rebaseOffsetNanos != 0L) {
            events += SessionEvent(
                sessionId = sessionId,
                timeNanos = SystemClock.elapsedRealtimeNanos(),
                type = "GYRO_CLOCK_REBASED",
                label = "gyro sensor clock was ${rebaseOffsetNanos / 1_000_000} ms off elapsedRealtimeNanos; samples rebased",
            )
        }
        (gpsSource as? ExternalGpsSource)?.disconnectReason?.let { reason ->
            events += SessionEvent(
                sessionId = sessionId,
                timeNanos = SystemClock.elapsedRealtimeNanos(),
                type = "GPS_SOURCE_DISCONNECTED",
                label = reason,
            )
        }

        // Partial lap from the last line crossing to the last track point.
        val lastCrossingNanos = gyroSource.lastCrossingNanos
        // A trailing lap needs a known crossing, at least one completed lap and a last point
        // strictly after that crossing; otherwise it is null.
        val trailingLap = if (lastCrossingNanos != null) {
            val lastPointNanos = accelSamples.lastOrNull()?.elapsedNanos
            if (gyroSamples.isNotEmpty() && lastPointNanos != null && lastPointNanos > lastCrossingNanos) {
                val splits = gyroSource.splitTimes.toList()
                // The lap number is one past the last completed lap. Both times are rounded to the
                // nearest millisecond before subtracting: a last point at 12_345_600_000 ns and a
                // crossing at 10_000_400_000 ns give 12_346 - 10_000 = 2_346 ms. The average is
                // null when currentLapValues is empty.
                LapRecord(
                    UUID.randomUUID().toString(),
                    sessionId,
                    gyroSamples.last().lap.lapNumber + 1,
                    (lastPointNanos + 500_000) / 1_000_000 - (lastCrossingNanos + 500_000) / 1_000_000,
                    splits.getOrNull(0),
                    splits.getOrNull(1),
                    null,
                    "plain",
                    "plain",
                    "plain",
                    "plain",
                    CollectionHelpers.maxOrNull(currentLapValues),
                    if (currentLapValues.isEmpty()) null else currentLapValues.average(),
                    System.currentTimeMillis(),
                    true,
                    lastPointNanos,
                )
            } else {
                null
            }
        } else {
            null
        }

        // Partial lap from the first track point to the first line crossing, if it lasted at least a second.
        val firstCrossingNanos = clockSource.firstCrossingNanos
        val leadingLap = if (firstCrossingNanos != null) {
            val firstPoint = accelSamples.firstOrNull()
            // The leading lap needs at least one second between the first point and the first
            // crossing: a first point at 5.0 s and a crossing at 5.8 s give no lap.
            if (gyroSamples.isNotEmpty() && firstPoint != null &&
                firstCrossingNanos - firstPoint.elapsedNanos >= 1_000_000_000L
            ) {
                // Uses points up to and including the crossing, skips points with no speed and
                // scales each speed by 3.6.
                val values = accelSamples.asSequence()
                    .filter { it.elapsedNanos <= firstCrossingNanos }
                    .mapNotNull { it.speed?.times(3.6) }
                    .toList()
                // The lap is numbered 0. Its timestamp is the first point's timeMillis plus the
                // gap in whole milliseconds, so a 2_500_000_000 ns gap adds 2_500 ms.
                LapRecord(
                    UUID.randomUUID().toString(),
                    sessionId,
                    0,
                    (firstCrossingNanos + 500_000) / 1_000_000 - (firstPoint.elapsedNanos + 500_000) / 1_000_000,
                    null,
                    null,
                    null,
                    "plain",
                    "plain",
                    "plain",
                    "plain",
                    CollectionHelpers.maxOrNull(values),
                    if (values.isEmpty()) null else values.average(),
                    (firstCrossingNanos - firstPoint.elapsedNanos) / 1_000_000 + firstPoint.timeMillis,
                    referenceNanos = firstCrossingNanos,
                    isOutLap = true,
                )
            } else {
                null
            }
        } else {
            null
        }

        // This flag is read from the completed laps both here and for the repository branch below.
        val hasLaps = gyroSamples.isNotEmpty()
        // If building the summary throws, all-null conditions are used so the session can still be
        // saved.
        val summary = try {
            uploader.buildSummary()
        } catch (e: Exception) {
            SessionConditions(null, null, null, null, null)
        }
        // Flushing and boundary laps share one try block, so if flushBuffers throws,
        // saveBoundaryLaps is skipped and shutdown goes on.
        try {
            LapRecordingService.flushBuffers(
                accelSamples, pointWriter, gyroSamples, lapWriter, secondaryRecords, secondaryWriter,
                events, eventWriter, auxiliaryRecords, auxiliaryWriter, sessionId, gpsSource, service,
            )
            withContext(Dispatchers.IO) { service.saveBoundaryLaps(leadingLap, trailingLap) }
        } catch (e: Exception) {
            // Persisting failures are ignored so the shutdown still completes.
        }

        // The session counts as complete with any completed lap or at least 120 track points.
        // saveSession is not inside a try block, so if it throws, the steps below do not run.
        val complete = hasLaps || accelSamples.size >= 120
        withContext(Dispatchers.IO) {
            service.saveSession(
                sessionId, complete, summary, sessionWriter, sessionStore, lapSummaryWriter, lapStore, registry,
                uploadUrl,
            )
        }

        // The repository is used only when both the URL and the token are present. With laps it
        // finishes the session; without laps it cancels and clears both current session fields and
        // resets ApexSessionState.
        if (uploadUrl != null && token != null) {
            val repository = service.apexSessionRepository
            if (hasLaps) {
                repository.finishSession(sessionId)
            } else {
                repository.currentLocalSessionId?.cancel(null)
                repository.currentLocalSessionId = null
                repository.currentRemoteSessionId?.cancel(null)
                repository.currentRemoteSessionId = null
                ApexSessionState.setSession(null, null)
            }
        }
        // The reset and cleanUp run together under service.lock, so other code that holds that
        // lock never sees one done without the other.
        synchronized(service.lock) {
            RecordingState.reset()
            service.cleanUp()
        }
        // STOP_FOREGROUND_REMOVE also removes the foreground notification.
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
        // Stops the service only if this is still its latest start request.
        service.stopSelf(startId)
    }
}
