/*
 * Runs a karting session recording as a foreground service. A start intent checks the track, takes
 * the screen wake lock, prepares the session and collects location fixes, feeding each one to a
 * LapProcessor. Alongside it run a live timing loop, sensor and GPS-status collectors and a
 * once-a-second flush, all sharing plain lists, refs and flush counters on the scope's
 * single-thread dispatcher. When the fix stream ends or a stop intent cancels the job, the finally
 * block stops the timing loop and sensors and hands every buffer and counter to
 * RecordingShutdownCoroutine. A later start joins the previous job before it begins, and onDestroy
 * releases the wake lock and cancels the Apex polling and the scope.
 */
package com.ralvefen.karting.location

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.ralvefen.karting.db.KartingDatabase
import com.ralvefen.karting.ui.MainActivity
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import unnamed.CompletedLap
import unnamed.GateSeeder
import unnamed.HudStateStore
import unnamed.KartingSettings
import unnamed.GyroReading
import unnamed.HeadingState
import unnamed.SampleAccumulator
import unnamed.ComparisonCache
import unnamed.LapDeltas
import unnamed.LapRecordState
import unnamed.LapTimingLoop
import unnamed.TimedPoint
import unnamed.SettingsRepository
import unnamed.settingsFlow
import unnamed.customLapTime
import unnamed.DistanceParser
import kotlinx.coroutines.flow.first
import unnamed.Lap
import unnamed.LapProcessor
import unnamed.RecordingShutdownCoroutine
import unnamed.isBusy
import unnamed.record
import unnamed.ApexSessionRepository
import unnamed.ApexSessionState
import unnamed.DeviceReading
import unnamed.GpsQuality
import unnamed.GpsTracker
import unnamed.KartNumbers
import unnamed.LapEvent
import unnamed.LapRecordType
import unnamed.LapTimingConfig
import unnamed.LapTracker
import unnamed.LocationPoint
import unnamed.LocationRecord
import unnamed.LocationSample
import unnamed.LocationSource
import unnamed.RecordingStatus
import unnamed.ScreenWakeLock
import unnamed.SensorReader
import unnamed.SessionConditions
import unnamed.SessionRepository
import unnamed.TrackLayout
import unnamed.TrackRepository
import unnamed.WeatherReading

@SuppressLint("MissingPermission")
class LapRecordingService : Service() {
    // Single-threaded so the recording coroutines share their buffers without locking.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default.limitedParallelism(1))
    /**
     * The current recording. It is replaced under lock by each accepted start, cancelled by
     * ACTION_STOP, and joined by the next start before that start records anything.
     */
    private var recordingJob: Job? = null

    /**
     * Assigned in onCreate; any read before onCreate throws, since these are lateinit.
     */
    private lateinit var gpsTracker:                   GpsTracker
    lateinit var trackRepository:              TrackRepository
    lateinit var sessionRepository:            SessionRepository
    lateinit var apexSessionRepository:        ApexSessionRepository

    /** Set when a stop was requested while a recording job may still be running. */
    internal val stopRequested = AtomicBoolean(false)

    /**
     * Guards the reads and writes of recordingJob in onStartCommand, and screenWakeLockHeld
     * together with the acquire and release of the screen wake lock.
     */
    val lock = Any()

    /** The stored settings (the DataStore); read when a recording starts. */
    val settingsRepository by lazy { SettingsRepository(this) }

    // Whether this service currently holds the shared screen wake lock.
    internal var screenWakeLockHeld: Boolean = false

    /**
     * Builds the repositories from the shared database instance and creates the notification
     * channel that the start notification posts to; the channel has to exist before
     * startForeground is called.
     */
    override fun onCreate() {
        super.onCreate()
        val db = KartingDatabase.getInstance(this)
        trackRepository = TrackRepository(
            db.trackDao(),
            db.trackLineDao(),
            db.trackShapePointDao()
        )
        sessionRepository = SessionRepository(
            db,
            db.sessionDao(),
            db.lapDao(),
            db.gpsFixDao(),
            db.gyroSampleDao(),
            db.apexLeaderboardRowDao(),
            db.sessionEventDao()
        )
        gpsTracker = GpsTracker(this)
        apexSessionRepository = ApexSessionRepository(sessionRepository)
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.createNotificationChannel(
            NotificationChannel(
                "session_recording",
                "Session recording",
                NotificationManager.IMPORTANCE_LOW
            )
        )
    }

    override fun onDestroy() {
        synchronized(lock) {
            // releaseScreenWakeLock does not take lock itself, so this caller takes it.
            releaseScreenWakeLock()
        }
        // Cancels both Apex polling jobs and clears them and the shared Apex session, so nothing
        // keeps polling after the service is gone.
        apexSessionRepository.currentLocalSessionId?.cancel()
        apexSessionRepository.currentLocalSessionId  = null
        apexSessionRepository.currentRemoteSessionId?.cancel()
        apexSessionRepository.currentRemoteSessionId = null
        ApexSessionState.setSession(null, null)
        // Cancelling the scope also cancels a running recordingJob; its finally block still runs
        // the shutdown under NonCancellable.
        scope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return when (intent?.action) {
            ACTION_STOP -> {
                // The flag is set before cancelling, so a start that arrives while the cancelled
                // job is still finishing passes the check at 164 instead of being refused.
                stopRequested.set(true)
                recordingJob?.cancel()
                START_NOT_STICKY
            }
            ACTION_START -> {
                val trackId = intent?.getStringExtra(EXTRA_TRACK_ID)
                // Without a track id only this start id is stopped; nothing is recorded.
                if (trackId == null) { stopSelf(startId); return START_NOT_STICKY }

                val apexKartNumber    = intent.getStringExtra(EXTRA_APEX_KART_NUMBER)
                val apexSessionNumber = intent.getStringExtra(EXTRA_APEX_SESSION_NUMBER)

                // Refuses a start while the status is busy, or while a job is active and no stop
                // was asked for (returns START_STICKY, no new recording). After a stop, the
                // still-active job is returned as previousJob so the new one can join it.
                val previousJob = synchronized(lock) {
                    if (RecordingStatus.state.value.isBusy) return START_STICKY
                    val currentJob = recordingJob
                    if (currentJob != null && currentJob.isActive && !stopRequested.get()) return START_STICKY
                    currentJob
                }

                // Tapping the notification opens MainActivity; an immutable PendingIntent is
                // required from API 31.
                val contentIntent = PendingIntent.getActivity(
                    this, 0,
                    Intent(this, MainActivity::class.java),
                    PendingIntent.FLAG_IMMUTABLE
                )
                val notification = NotificationCompat.Builder(this, "session_recording")
                    .setContentTitle("64Karting")
                    .setContentText("Recording session\u2026")
                    .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                    .setOngoing(true)
                    .setContentIntent(contentIntent)
                    .build()
                // From Q the location foreground type is passed, matching what the recording
                // reads; older versions take no type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(2001, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
                } else {
                    startForeground(2001, notification)
                }

                synchronized(lock) {
                    // The launch and the assignment happen under lock, so a concurrent start reads
                    // either the old job or the new one.
                    recordingJob = scope.launch {
                        // Waits until the previous recording, including its shutdown, has
                        // finished, so two sessions never write or hold the wake lock at once.
                        // Only then is the stop flag cleared.
                        previousJob?.cancelAndJoin()
                        stopRequested.set(false)
                        val conditions = loadConditions(trackId)
                        // An unknown track, or one without exactly the gate line types 0, 1 and 2, is refused
                        // (RecordingSessionLoader's checks): the HUD says why and the service stops.
                        val refusal = when {
                            trackRepository.getTrack(trackId) == null -> "Unknown track"
                            // Duplicates do not matter: lines with sector indexes 0, 1, 1, 2 give
                            // the set {0, 1, 2} and pass, while 0 and 1 alone give {0, 1} and are
                            // refused.
                            trackRepository.trackLineDao.getLines(trackId).map { it.sectorIndex }.toSet() != setOf(0, 1, 2) ->
                                "Track has no gate lines defined yet"
                            else -> null
                        }
                        if (refusal != null) {
                            HudStateStore.setLabel(refusal)
                            stopForeground(STOP_FOREGROUND_REMOVE)
                            stopSelf(startId)
                            return@launch
                        }
                        // The screen stays on while recording; the wake lock is taken under lock, like its release.
                        synchronized(lock) {
                            // Setting the flag lets releaseScreenWakeLock release the lock, since
                            // it returns early when the flag is false.
                            ScreenWakeLock.acquire(this@LapRecordingService)
                            screenWakeLockHeld = true
                        }
                        // The setup carries the stored bests, previous laps and sectors, the lap
                        // tracker, timing config, location source and layout that the session runs
                        // with.
                        val setup = trackRepository.prepareSession(trackId, conditions, GateSeeder(0).openLocationSource(this@LapRecordingService) as LocationSource)
                        runRecordingSession(
                            trackId,
                            setup.bestLapTime,
                            setup.bestSector1,
                            setup.bestSector2,
                            setup.bestSector3,
                            setup.previousLaps,
                            setup.previousSectors,
                            setup.lapTracker,
                            setup.timingConfig,
                            setup.locationSource,
                            setup.trackLayout,
                            setup.trackSegments,
                            apexKartNumber,
                            apexSessionNumber,
                            startId
                        )
                    }
                }
                // Sticky: the system may recreate the service after killing it, with a null
                // intent, which takes the else branch below.
                START_STICKY
            }
            else -> {
                // Any other action, including a null intent, just stops the service;
                // stopSelf(startId) stops it only if no newer start has arrived.
                scope.launch(NonCancellable) {
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopSelf(startId)
                }
                START_NOT_STICKY
            }
        }
    }

    /** Combines on-device readings with conditions looked up for the track's position. */
    internal suspend fun loadConditions(trackId: String): SessionConditions {
        // Pressure prefers the device reading over the weather. Weather is fetched on IO only when
        // the track has a centre; with no centre, air temperature, precipitation and cloud cover
        // are null and pressure comes from the device alone.
        val device = coroutineScope { DeviceReading.read(this@LapRecordingService) }
        val center = trackRepository.findTrackCenter(trackId)
        val weather = if (center == null) {
            null
        } else {
            val (latitude, longitude) = center
            withContext(Dispatchers.IO) { WeatherReading.forLocation(latitude, longitude) }
        }
        return SessionConditions(
            device.deviceTemperature,
            weather?.airTemperature,
            device.pressure ?: weather?.pressure,
            weather?.precipitation,
            weather?.cloudCover
        )
    }

    /**
     * Records one session until the location flow ends or the job is cancelled. Every buffer and
     * counter created here is shared by reference with the processor, the timing loop, the flush
     * and the shutdown.
     */
    suspend fun runRecordingSession(
        trackId: String,
        bestLapTime: Long?,
        bestSector1: Long?,
        bestSector2: Long?,
        bestSector3: Long?,
        previousLaps: List<*>,
        previousSectors: List<*>,
        lapTracker: LapTracker,
        timingConfig: LapTimingConfig,
        locationSource: LocationSource,
        trackLayout: TrackLayout,
        trackSegments: List<*>,
        apexKartNumber: String?,
        apexSessionNumber: String?,
        startId: Int
    ) {
        val startLine = trackLayout.startLine
        // Tolerate longer gaps between fixes when the GPS signal is weak.
        val maxFixGapNanos = if (locationSource.quality() == GpsQuality.GOOD) 750_000_000L else 3_000_000_000L
        // The session id is new for every recording; startedAt is wall-clock time, while fixes are
        // ordered by elapsedRealtimeNanos.
        val sessionId = UUID.randomUUID().toString()
        val startedAt = System.currentTimeMillis()
        // Apex polling starts only when both the kart and the session number were given. Pollers
        // from an earlier session are cancelled first, and both new pollers get the generation
        // read right after setSession.
        if (apexKartNumber != null && apexSessionNumber != null) {
            val apex = apexSessionRepository
            apex.currentLocalSessionId?.cancel()
            apex.currentRemoteSessionId?.cancel()
            ApexSessionState.setSession(KartNumbers.parse(apexKartNumber), apexSessionNumber.trim())
            val sessionEpoch = ApexSessionState.state.value.generation
            apex.currentLocalSessionId = apex.scope.launch { apex.pollLocalSession(sessionEpoch) }
            apex.currentRemoteSessionId = apex.scope.launch { apex.pollRemoteSession(sessionEpoch) }
        }
        // The track row is fetched in parallel on IO; the shutdown receives the Deferred.
        val track = scope.async(Dispatchers.IO) { trackRepository.getTrack(trackId) }
        val locationSamples = ArrayList<LocationSample>()
        val lapRecords = ArrayList<CompletedLap>()
        var sectorSplits = emptyList<Long>()
        val lapTimes = LinkedHashMap<Int, Long>()
        val bestSectorTimes = LinkedHashMap<Int, Long>()
        // Sector bests are keyed 0 to 2; a sector with no stored best has no key.
        if (bestSector1 != null) {
            bestSectorTimes[0] = bestSector1
        }
        if (bestSector2 != null) {
            bestSectorTimes[1] = bestSector2
        }
        if (bestSector3 != null) {
            bestSectorTimes[2] = bestSector3
        }
        var lastLapTime: Long? = null
        var bestLap: Long? = bestLapTime
        var currentLapStart: Long? = null
        val sectorTimes = LinkedHashMap<Int, Long>()
        val completedLaps = ArrayList<Any>()
        val lapEvents = ArrayList<LapEvent>()
        var currentSector: Int? = null
        val sectorEntryTimes = LinkedHashMap<Int, Long>()
        var lapDistance = 0L
        var lapCount = 0
        var movingTime = 0L
        var fixCount = 0
        val splitLines = trackLayout.splitLines
        // The lap processor times laps and sectors from the fixes, keeps the bests and the HUD, and
        // adds its session events to lapEvents and its laps to lapRecords.
        val settings = settingsRepository.settingsFlow.first()
        // The custom lap time of the settings; the CUSTOM sector reference is the best lap's sectors scaled to it.
        val customLapMs = DistanceParser.parse(settingsRepository.customLapTime.first())
        // A sector is scaled only when there is both a custom lap time and a stored best lap. With
        // a 60000 ms best, a 54000 ms custom lap and a 20000 ms sector, the reference is 20000 ×
        // 54000 / 60000 = 18000. A null sector stays null.
        val referenceSectors = previousSectors.map { s -> (s as Long?)?.let { if (customLapMs != null && bestLapTime != null) it * customLapMs / bestLapTime else it } }
        val bestSessionLap = Ref.ObjectRef<Long?>()
        // Starts at the stored best, so a session lap counts as all-time best only if it beats it.
        val bestAllTimeLap = Ref.ObjectRef<Long?>().apply { element = bestLapTime }
        // The first lap start ends the out-lap; the running lap's speeds and the fixes' satellite and
        // accuracy sums go to the shutdown too.
        val firstLapStart = Ref.ObjectRef<Long?>()
        val lapSpeeds = ArrayList<Double>()
        val satelliteSum = Ref.DoubleRef()
        val satelliteCount = Ref.IntRef()
        val accuracySum = Ref.DoubleRef()
        val accuracyCount = Ref.IntRef()
        // The last lap's sectors, the sector cells and the session's best lap, which the live timing reads too.
        val lastLapSectors = Ref.ObjectRef<List<Long?>?>()
        val sectorCells = LinkedHashMap<Int, LapRecordState>()
        val sessionBestLap = Ref.ObjectRef<CompletedLap?>()
        // The processor writes into the same lists and refs that the timing loop reads and the
        // flush writes out.
        val processor = LapProcessor(
            locationSamples, lapTracker, Ref.ObjectRef(), this, maxFixGapNanos, lapEvents, sessionId,
            firstLapStart, sectorTimes, settings.sectorRef, lastLapSectors, bestSectorTimes,
            referenceSectors, LinkedHashMap(), sectorCells, lapRecords, trackId,
            bestSessionLap, bestAllTimeLap, lapSpeeds, sessionBestLap, settings,
            satelliteSum, satelliteCount, accuracySum, accuracyCount,
        )
        // The all-time best lap's trace is the live delta's reference in ALL_TIME mode, and scaled to the custom
        // lap time in CUSTOM mode.
        val bestTrace = sessionRepository.getLapComparison(trackId).orEmpty().map { TimedPoint(it.timeNanos, it.latitude, it.longitude) }
        // Gives no splits when there is no stored trace or no lap time; otherwise the trace is
        // split between its first and last timestamps for that lap time. It is used once for the
        // best lap and once for the custom lap.
        fun splitsFor(lapTimeMs: Long?) = if (bestTrace.isEmpty() || lapTimeMs == null) emptyList()
            else LapDeltas.cumulativeSplits(bestTrace, listOf(bestTrace.first().timeNanos, bestTrace.last().timeNanos), lapTimeMs)
        @Suppress("UNCHECKED_CAST")
        val lapTimingJob = scope.launch {
            LapTimingLoop(
                this@LapRecordingService, lapTracker, null, settings.sectorRef, settings.deltaRef, referenceSectors as List<Long>,
                locationSamples, bestSectorTimes, sectorTimes, lastLapSectors, lapRecords, sessionBestLap, sectorCells, startedAt,
                ComparisonCache(), splitsFor(bestLapTime), splitsFor(customLapMs),
            ).run(this)
        }
        // Marks the HUD active with the provider and its quality before the first fix arrives.
        HudStateStore.setActive(true, trackId, locationSource.providerName(), locationSource.quality())
        val sensorSamples = ArrayList<Any>()
        var sensorsStarted = false
        val sensorReader = SensorReader(this)
        // Gyro readings are averaged over 50 ms into the stored rows; their turn rate gives the HUD's steering angle.
        val gyroBuckets = SampleAccumulator(Ref.ObjectRef<Any?>(), HeadingState(), Ref.ObjectRef<Any?>(), Ref.IntRef(), Ref.DoubleRef(), Ref.DoubleRef(), Ref.DoubleRef(), Ref.LongRef(), sensorSamples, sessionId)
        // Each sensor reading goes into the 50 ms buckets, which append rows to sensorSamples for
        // the flush.
        val sensorJob = scope.launch {
            sensorReader.readings(sessionId).collect { reading ->
                sensorsStarted = true
                gyroBuckets.emit(GyroReading(reading), null)
            }
        }
        val gpsStatusRecords = ArrayList<Any>()
        // Each status update is kept in order for the flush to write.
        val gpsStatusJob = scope.launch {
            gpsTracker.statusUpdates(sessionId).collect { status -> gpsStatusRecords.add(status) }
        }
        // Each counter is the index of the first element of its buffer not yet written;
        // flushBuffers advances them.
        val flushedLocations = Ref.IntRef()
        val flushedLapEvents = Ref.IntRef()
        val flushedSensorSamples = Ref.IntRef()
        val flushedLapRecords = Ref.IntRef()
        val flushedGpsStatus = Ref.IntRef()

        suspend fun flushPending() = flushBuffers(
            locationSamples, flushedLocations, lapRecords, flushedLapRecords, sensorSamples, flushedSensorSamples,
            lapEvents, flushedLapEvents, gpsStatusRecords, flushedGpsStatus, sessionId, locationSource, this,
        )

        // The first flush runs one second after the start, then once a second until the shutdown
        // cancels it. Cancellation is rethrown so the loop ends.
        val flushJob = scope.launch {
            while (true) {
                delay(1_000L)
                // A failed write leaves its rows unflushed, so the next flush writes them again.
                try {
                    flushPending()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                }
            }
        }
        var currentLap: Any? = null
        var lastSample: LocationSample? = null
        try {
            // The session row is opened before any fix is handled, on IO.
            withContext(Dispatchers.IO) {
                sessionRepository.openSession(sessionId, trackId, startedAt, locationSource.providerName(), timingConfig.conditions)
            }
            // Suspends here for the whole session; it ends when the flow completes or the job is
            // cancelled.
            locationSource.locations().collect { sample ->
                val previous = lastSample
                // With a good signal the limit is 750 ms, so a fix that arrives 1 s after the
                // previous one resets the lap tracker before it is processed; with a weak signal
                // that gap stays under the 3 s limit.
                if (previous != null && sample.elapsedRealtimeNanos - previous.elapsedRealtimeNanos > maxFixGapNanos) {
                    lapTracker.reset()
                }
                lastSample = sample
                fixCount++
                processor.emit(sample)
            }
        } finally {
            // NonCancellable lets the shutdown suspend and write even after a STOP cancelled the
            // job.
            withContext(NonCancellable) {
                // The timing loop is stopped and joined first so it no longer reads the buffers
                // while the shutdown works on them.
                lapTimingJob.cancelAndJoin()
                sensorReader.stop()
                // The shutdown adds the boundary laps and closes (or drops) the session; the Apex state
                // is finished or cleared only when this session set it.
                RecordingShutdownCoroutine(
                    sensorJob, gpsStatusJob, track, flushJob, sensorReader.counters, lapEvents, sessionId,
                    locationSource, lapTracker, firstLapStart, lapRecords, { timingConfig.conditions }, locationSamples,
                    apexKartNumber, apexSessionNumber, this@LapRecordingService, startId, lapSpeeds,
                    flushedLocations, flushedLapRecords, sensorSamples, flushedSensorSamples, flushedLapEvents,
                    gpsStatusRecords, flushedGpsStatus, satelliteCount, satelliteSum, accuracyCount, accuracySum, null,
                ).run()
            }
        }
    }

    /**
     * Maps each record type to its string key; the when covers all three types, with no fallback.
     */
    private fun LapRecordType.toFilterKey(): String = when (this) {
        LapRecordType.PLAIN -> "plain"
        LapRecordType.SESSION_BEST ->
            "session_best"

        LapRecordType.ALL_TIME_BEST ->
            "all_time_best"
    }

    /** The lap processor's view of a fix and of a best status. */
    fun toLocationPoint(sample: LocationSample) = sample.toLocationPoint()

    @JvmName("filterKey")
    fun toFilterKey(type: LapRecordType) = type.toFilterKey()

    /**
     * Safe to call twice: the flag is cleared first, so a second call returns at once. The shared
     * reference is set to null in finally even when release throws, and the failure is only
     * logged.
     */
    private fun releaseScreenWakeLock() {
        if (!screenWakeLockHeld) return
        screenWakeLockHeld = false
        synchronized(ScreenWakeLock.lock) {
            try {
                val wakeLock = ScreenWakeLock.wakeLock
                if (wakeLock != null && wakeLock.isHeld) {
                    wakeLock.release()
                }
            } catch (e: Exception) {
                Log.w("ScreenWakeLock", "Failed to release screen wake lock.", e)
            } finally {
                ScreenWakeLock.wakeLock = null
            }
        }
    }

    /** Stores the out-lap and the partial lap after the last crossing, where there are such. */
    suspend fun saveBoundaryLaps(leadingLap: Lap?, trailingLap: Lap?) {
        // Only the lap list is non-empty; when both laps are null the batch carries no rows at
        // all.
        sessionRepository.insertBatch(emptyList(), emptyList(), emptyList(), listOfNotNull(leadingLap, trailingLap), emptyList())
    }

    /**
     * Finishes the session row with its conditions; a session that is not [complete] is deleted. The
     * satellite and accuracy sums are not stored: closeSession averages the stored fixes.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun saveSession(
        sessionId: String, complete: Boolean, conditions: SessionConditions, satelliteCount: Ref.IntRef,
        satelliteSum: Ref.DoubleRef, accuracyCount: Ref.IntRef, accuracySum: Ref.DoubleRef, registry: Any?, kartNumber: String?,
    ) {
        // One end time is used for either path. An incomplete session goes to updateSession with
        // false and null for every other field and returns; a complete one goes to closeSession
        // with the conditions.
        val endedAt = System.currentTimeMillis()
        if (!complete) {
            sessionRepository.updateSession(sessionId, endedAt, false, null, null, null, null, null, null, null, null, null, null)
            return
        }
        sessionRepository.closeSession(sessionId, endedAt, conditions)
    }

    /** Lets go of what the recording held: the screen wake lock. */
    fun cleanUp() = releaseScreenWakeLock()

    companion object {
        const val DEFAULT_FLAGS = 0x0

        /**
         * runRecordingSession in the compiled form LapRecordingContinuation resumes through: the service and the
         * arguments, then the continuation the recording runs under.
         */
        @JvmStatic
        fun runRecordingSession(
            service: LapRecordingService, trackId: String?, bestLapTime: Long?, bestSector1: Long?, bestSector2: Long?,
            bestSector3: Long?, previousLaps: List<*>?, previousSectors: List<*>?, lapTracker: LapTracker?,
            timingConfig: LapTimingConfig?, locationSource: LocationSource?, trackLayout: TrackLayout?, trackSegments: List<*>?,
            apexKartNumber: String?, apexSessionNumber: String?, startId: Int, continuation: Continuation<Unit>,
        ): Any? = suspend {
            // The non-null assertions throw NullPointerException for any null argument. The result
            // is the suspension marker when the recording suspends, else its Unit result.
            service.runRecordingSession(
                trackId!!, bestLapTime, bestSector1, bestSector2, bestSector3, previousLaps!!, previousSectors!!, lapTracker!!,
                timingConfig!!, locationSource!!, trackLayout!!, trackSegments!!, apexKartNumber, apexSessionNumber, startId,
            )
        }.startCoroutineUninterceptedOrReturn(continuation)

        /** A fix as the live timing's delta reads it. */
        @JvmStatic
        fun toTimedPoint(sample: LocationSample) = TimedPoint(sample.elapsedRealtimeNanos, sample.latitude, sample.longitude)

        /** Writes everything recorded since the previous flush; the counters say how much of each buffer is written. */
        suspend fun flushBuffers(
            locationSamples: List<LocationSample>, flushedLocations: Ref.IntRef,
            lapRecords: List<CompletedLap>, flushedLapRecords: Ref.IntRef,
            sensorSamples: List<Any?>, flushedSensorSamples: Ref.IntRef,
            lapEvents: List<LapEvent>, flushedLapEvents: Ref.IntRef,
            gpsStatusRecords: List<Any?>, flushedGpsStatus: Ref.IntRef,
            sessionId: String, locationSource: LocationSource, service: LapRecordingService,
        ) {
            // Only rows past the counter are mapped: with a counter of 120 and 150 samples, 30
            // records are built. Each is stamped with the source's provider name.
            val newLocations = locationSamples.subList(flushedLocations.element, locationSamples.size).map { sample ->
                LocationRecord(
                    sessionId,
                    sample.elapsedRealtimeNanos,
                    sample.timestamp,
                    sample.latitude,
                    sample.longitude,
                    sample.altitude,
                    sample.speed,
                    sample.bearing,
                    sample.accuracy,
                    locationSource.providerName(),
                    sample.satellites,
                    sample.avgSignalDbHz,
                    1
                )
            }
            val newLapEvents = lapEvents.subList(flushedLapEvents.element, lapEvents.size).map { it.record }
            // toList copies the subList views, so elements appended after this point are not in
            // the batch and do not disturb it.
            val newSensorSamples = sensorSamples.subList(flushedSensorSamples.element, sensorSamples.size).toList()
            val newLapRecords = lapRecords.subList(flushedLapRecords.element, lapRecords.size).toList()
            val newGpsStatus = gpsStatusRecords.subList(flushedGpsStatus.element, gpsStatusRecords.size).toList()
            // Nothing new means no database write and no counter change.
            if (newLocations.isEmpty() && newLapEvents.isEmpty() && newSensorSamples.isEmpty() &&
                newLapRecords.isEmpty() && newGpsStatus.isEmpty()
            ) {
                return
            }
            // A write that has begun is finished and counted even when STOP cancels the periodic flush:
            // the counters advance inside the block, since a cancelled caller does not resume after it.
            withContext(NonCancellable + Dispatchers.IO) {
                // The counters advance only after insertBatch returns, so if it throws they stay
                // put and the same rows are sent again on the next flush.
                service.sessionRepository.insertBatch(newLocations, newLapEvents, newSensorSamples, newLapRecords, newGpsStatus)
                flushedLocations.element += newLocations.size
                flushedLapEvents.element += newLapEvents.size
                flushedSensorSamples.element += newSensorSamples.size
                flushedLapRecords.element += newLapRecords.size
                flushedGpsStatus.element += newGpsStatus.size
            }
            // Sensor samples are not read again once written, so drop the flushed ones.
            if (flushedSensorSamples.element > 4096) {
                (sensorSamples as MutableList<*>).subList(0, flushedSensorSamples.element).clear()
                // The remaining rows now start at index 0. With a counter of 5000 and 5020
                // samples, 5000 are removed, 20 remain and the counter becomes 0. The cast needs
                // the caller's list to be mutable, which the ArrayList from runRecordingSession
                // is.
                flushedSensorSamples.element = 0
            }
        }

        // Intent actions and extra keys read by onStartCommand.
        private const val ACTION_START = "com.ralvefen.karting.action.START"
        private const val ACTION_STOP = "com.ralvefen.karting.action.STOP"
        private const val EXTRA_TRACK_ID = "trackId"
        private const val EXTRA_APEX_KART_NUMBER = "apexKartNumber"
        private const val EXTRA_APEX_SESSION_NUMBER = "apexSessionNumber"

        // Drops accuracy, altitude and the satellite fields, keeping the time, position, speed and
        // bearing that the lap processor reads.
        private fun LocationSample.toLocationPoint()
            = LocationPoint(this.elapsedRealtimeNanos, this.latitude, this.longitude, this.speed, this.bearing)
    }
}
