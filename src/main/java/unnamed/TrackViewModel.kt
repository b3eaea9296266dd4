/*
 * Backs one track's screen by opening the Room database once, wiring the track, session, settings
 * and Apex stores to it, and exposing their data as StateFlows tied to viewModelScope. Recording
 * either starts the lap recording foreground service or, in demo mode with dev tools unlocked,
 * loads a simulated lap schedule. The three exports load their rows, build a file on the IO
 * dispatcher and hand it to another app through a FileProvider URI, turning any exception into a
 * toast. GPX import parses the picked file into a dialog state that setGpxField then edits.
 * Settings reach settingsHolder through a collector started at construction.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.CancellationSignal
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.ralvefen.karting.db.KartingDatabase
import com.ralvefen.karting.location.LapRecordingService
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * trackId fixes which track every flow below follows and which track id the recording service
 * receives.
 */
class TrackViewModel(
    application: Application,
    @JvmField val trackId: String,
) : AndroidViewModel(application) {
    /**
     * These four are assigned in the first init block, which fetches the database once and passes
     * it to all of them.
     */
    val trackRepository: TrackRepository
    val sessionRepository: SessionRepository
    val settingsRepository: SettingsRepository
    val apexIdentifierStore: ApexIdentifierStore

    val trackState: StateFlow<TrackInfo?>

    /**
     * This block must stay above the property initializers below, because they read these
     * repositories and Kotlin runs initializers and init blocks in declaration order.
     */
    init {
        val database: KartingDatabase = KartingDatabase.getInstance(application)
        val trackDao = database.trackDao()
        trackRepository = TrackRepository(
            trackDao,
            database.trackLineDao(),
            database.trackShapePointDao(),
        )
        sessionRepository = SessionRepository(
            database = database,
            sessionDao = database.sessionDao(),
            lapDao = database.lapDao(),
            gpsFixDao = database.gpsFixDao(),
            gyroSampleDao = database.gyroSampleDao(),
            apexLeaderboardRowDao = database.apexLeaderboardRowDao(),
            sessionEventDao = database.sessionEventDao(),
        )
        settingsRepository = SettingsRepository(application)
        apexIdentifierStore = ApexIdentifierStore(application)

        // All tracks, observed through Room, narrowed down to the one this screen shows.
        val trackQuery = RoomSQLiteQuery.acquire("SELECT * FROM track ORDER BY name ASC", 0)
        // createFlow re-runs the query whenever Room reports a change to the track table; false
        // means the query is not wrapped in a transaction.
        val tracks = CoroutinesRoom.createFlow(
            trackDao.db,
            false,
            arrayOf("track"),
            TrackQueryCallable(trackDao, trackQuery, 0),
        )
        // firstOrNull yields null until the list arrives or when no track has this id.
        // WhileSubscribed(5_000) keeps the query alive for 5 seconds after the last collector
        // leaves, so a quick resubscribe does not restart it.
        trackState = tracks
            .map { list -> list.firstOrNull { it.id == trackId } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
    }

    /**
     * Reads the default KartingSettings() until the repository's first emission.
     */
    val settingsState: StateFlow<KartingSettings> =
        settingsRepository.settingsFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), KartingSettings())

    val apexIdsState: StateFlow<ApexIds> =
        apexIdentifierStore.apexIdsFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ApexIds("", ""))

    val apexActiveState: StateFlow<Boolean> =
        apexIdentifierStore.apexActiveFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * True as soon as the track has at least one stored line.
     */
    val hasTrackLinesState: StateFlow<Boolean> =
        trackRepository.observeTrackLines(trackId)
            .map { it.isNotEmpty() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * Started eagerly and seeded with the store's current value, so readers see the real capture
     * state at once rather than a placeholder.
     */
    val capturingState: StateFlow<Boolean> =
        HudStateStore.state
            .map { it.capturing }
            .stateIn(viewModelScope, SharingStarted.Eagerly, HudStateStore.state.value.capturing)

    val lapFlashState =
        HudStateStore.state
            .map { it.flash }
            .stateIn(viewModelScope, SharingStarted.Eagerly, HudStateStore.state.value.flash)

    /**
     * Each private MutableStateFlow below is exposed only as a read-only view through asStateFlow.
     */
    private val gatesMutable = MutableStateFlow<List<GateSeed>>(emptyList())
    val gates: StateFlow<List<GateSeed>> = gatesMutable.asStateFlow()

    var gatesSnapshot: Any = emptyList<GateSeed>()

    private val exportStatusMutable = MutableStateFlow<String?>(null)
    val exportStatus: StateFlow<String?> = exportStatusMutable.asStateFlow()

    private val exportPathMutable = MutableStateFlow<String?>(null)
    val exportPath: StateFlow<String?> = exportPathMutable.asStateFlow()

    private val progressMutable = MutableStateFlow<ExportProgressState?>(null)
    val progress: StateFlow<ExportProgressState?> = progressMutable.asStateFlow()

    private val loadingMutable = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingMutable.asStateFlow()

    private val recordingMutable = MutableStateFlow(false)
    val recording: StateFlow<Boolean> = recordingMutable.asStateFlow()

    private val exportErrorMutable = MutableStateFlow<String?>(null)
    val exportError: StateFlow<String?> = exportErrorMutable.asStateFlow()

    private val exportingMutable = MutableStateFlow(false)
    val exporting: StateFlow<Boolean> = exportingMutable.asStateFlow()

    /** The settings as ActionReference reads them (settingsHolder.flow), kept current while the screen lives. */
    @JvmField
    val settingsHolder = StateFlowHolder(StateFlowImpl(KartingSettings()))

    /** Whether PRO is unlocked: true only after a key passed the licence check. */
    @JvmField
    val unlockHolder = StateFlowHolder(LicenseStore.unlocked)

    /** The Apex kart/session-number prompt before a session on an Apex track. */
    @JvmField
    val apexPromptShown = StateFlowImpl(false)

    /** The session waiting for the delete confirmation; null while no dialog shows. */
    @JvmField
    val sessionSummaryState = StateFlowImpl<SessionSummary?>(null)

    /**
     * Set to true by openLicenseDialog to show the licence key dialog.
     */
    @JvmField
    val licenseDialogOpen = StateFlowImpl(false)

    /** The licence check's answer to the last key entered in the dialog. */
    @JvmField
    val licenseActivationResult = StateFlowImpl<LicenseResult?>(null)

    /** The track's saved sessions with their summaries, newest first, again after each change. */
    val sessions: StateFlow<List<SessionSummary>> =
        sessionRepository.observeSessionSummaries(trackId)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Copies every settings emission into settingsHolder for as long as viewModelScope lives, so
     * startLapRecording can read current settings synchronously. It must come after
     * settingsHolder's declaration, or the holder would still be null when collection starts.
     */
    init {
        viewModelScope.launch {
            settingsRepository.settingsFlow.collect { settingsHolder.flow.value = it }
        }
    }

    fun openLicenseDialog() {
        licenseDialogOpen.value = true
    }

    /** Runs the key through the licence check and keeps its answer for the dialog. */
    fun activateLicense(key: String) {
        licenseActivationResult.value = LicenseStore.activate(getApplication(), key)
    }

    fun startLapRecording(apexKartNumber: String?, apexSessionNumber: String?) {
        // These are the settings last copied in by the collector above, or the default before its
        // first emission.
        val settings = settingsHolder.value
        // In demo mode with dev tools unlocked, no service is started: the method returns whether
        // or not a capture is running.
        if (settings.demoMode && settings.devToolsUnlocked) {
            if (!HudStateStore.state.value.capturing) {
                // Cancels any earlier simulator job first, so that only one schedule load runs at
                // a time.
                LapSimulator.cachedResult?.cancel()
                LapSimulator.cachedResult = LapSimulator.scope.launch {
                    LapSimulator.loadSchedule(trackRepository, settingsRepository, trackId)
                }
            }
            return
        }

        val appContext = getApplication<Application>()
        // Null Apex numbers are still put as extras, and the service receives them as absent
        // values.
        val intent = Intent(appContext, LapRecordingService::class.java)
            .setAction("com.ralvefen.karting.action.START")
            .putExtra("trackId", trackId)
            .putExtra("apexKartNumber", apexKartNumber)
            .putExtra("apexSessionNumber", apexSessionNumber)
        // Starts the service from the application context, so recording does not depend on this
        // screen staying open.
        appContext.startForegroundService(intent)
    }

    /**
     * Replaces the whole progress state each time with a fixed label. exportMotecBundle calls it
     * at 0.02, 0.05 and 0.08 while loading, and it hands this view model to the exporter.
     */
    fun reportExportProgress(progress: Double, detail: String) {
        progressMutable.value = ExportProgressState(
            label = "MOTEC i2 PRO",
            progress = progress.toFloat(),
            detail = detail,
        )
    }

    suspend fun exportBestLapsPdf() {
        val appContext = getApplication<Application>()
        // Returns with no message while the track has not loaded or is missing.
        val track = trackState.value ?: return

        try {
            val bestLaps = sessionRepository.getSessionRecords(trackId)
            // The exporter runs as a suspend block on the IO dispatcher and yields the finished
            // PDF file.
            val file = withContext(Dispatchers.IO) {
                (BestLapsPdfExporter(appContext, track, bestLaps, null) as suspend CoroutineScope.() -> File)()
            }
            val uri = getShareUri(appContext, file)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                // NEW_TASK is needed because the activity is started from the application context
                // rather than an activity. The read grant lets the viewer open the FileProvider
                // URI.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            appContext.startActivity(intent)
        } catch (error: Exception) {
            // Any exception from loading, export or the activity start ends here as a long toast
            // carrying its message.
            Toast.makeText(appContext, "Best-laps PDF export failed: ${error.message}", Toast.LENGTH_LONG).show()
        }
    }

    suspend fun exportMotecBundle(session: SessionSummary) {
        val appContext = getApplication<Application>()
        val track = trackState.value ?: return

        try {
            reportExportProgress(0.02, "Loading GPS fixes")
            // The three loads run in order (GPS fixes, gyro samples, battery samples), and
            // progress is reported before each one.
            val fixes = sessionRepository.gpsFixDao.getForSession(session.session.id)

            reportExportProgress(0.05, "Loading gyro samples")
            val gyroSampleDao = sessionRepository.gyroSampleDao
            // Gyro samples are sorted by monotonicNs ascending, so the exporter receives them in
            // capture order.
            val gyroQuery = RoomSQLiteQuery.acquire(
                "SELECT * FROM gyro_sample WHERE sessionId = ? ORDER BY monotonicNs ASC",
                1,
            )
            // Binds the session id to the query's single placeholder at index 1.
            gyroQuery.bindString(1, session.session.id)
            // Runs the query once and suspends until it finishes. false means no transaction, and
            // the fresh CancellationSignal is never cancelled here.
            val gyro = CoroutinesRoom.execute(
                gyroSampleDao.db,
                false,
                CancellationSignal(),
                DaoQueryCallable(gyroSampleDao, 4, gyroQuery),
            )

            reportExportProgress(0.08, "Loading battery samples")
            val phoneStatusDao = sessionRepository.phoneStatusDao
            val batteryQuery = RoomSQLiteQuery.acquire(
                "SELECT * FROM phone_status_sample WHERE sessionId = ? ORDER BY monotonicNs",
                1,
            )
            batteryQuery.bindString(1, session.session.id)
            val battery = CoroutinesRoom.execute(
                phoneStatusDao.db,
                false,
                CancellationSignal(),
                DaoQueryCallable(phoneStatusDao, 7, batteryQuery),
            )

            val result = withContext(Dispatchers.IO) {
                (MotecExporter(appContext, track, session, toFixPoints(fixes), gyro as List<GyroSampleEntity>, battery as List<PhoneStatusSampleEntity>, this@TrackViewModel, null)
                    as suspend CoroutineScope.() -> ExportResult?)()
            }

            // A null result means the exporter produced no bundle for this session's GPS data, so
            // nothing is shared.
            if (result == null) {
                Toast.makeText(appContext, "Not enough GPS data on this session to export", Toast.LENGTH_LONG).show()
                return
            }

            // The read grant sits on the inner SEND intent so that the chosen app can read the
            // zip.
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "application/zip"
                putExtra(Intent.EXTRA_STREAM, getShareUri(appContext, result.file))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // The chooser is the activity actually started from the application context, so it is
            // the intent that carries NEW_TASK.
            appContext.startActivity(Intent.createChooser(intent, "Share MoTeC bundle").apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        } catch (error: Exception) {
            Toast.makeText(appContext, "MoTeC export failed: ${error.message}", Toast.LENGTH_LONG).show()
        }
    }

    suspend fun exportSessionPdf(session: SessionSummary) {
        val appContext = getApplication<Application>()
        val track = trackState.value ?: return

        try {
            val apexLeaderboardRowDao = sessionRepository.apexLeaderboardRowDao
            // Leaderboard rows come sorted by position ascending.
            val apexQuery = RoomSQLiteQuery.acquire(
                "SELECT * FROM apex_leaderboard_row WHERE sessionId = ? ORDER BY position ASC",
                1,
            )
            apexQuery.bindString(1, session.session.id)
            val apexRows = CoroutinesRoom.execute(
                apexLeaderboardRowDao.db,
                false,
                CancellationSignal(),
                DaoQueryCallable(apexLeaderboardRowDao, 1, apexQuery),
            )

            val fixes = sessionRepository.gpsFixDao.getForSession(session.session.id)

            // Keeps only latitude and longitude of each shape point, paired as a LabeledValue.
            val shapePoints = trackRepository.getShapePoints(track.id)
                .map { point -> LabeledValue(point.lat, point.lon) }

            val trackLines = trackRepository.trackLineDao.getForTrack(track.id)

            // All four inputs are loaded before the IO block, which only builds the report file.
            val file = withContext(Dispatchers.IO) {
                (SessionReportExporter(appContext, track, session, apexRows, fixes, shapePoints, trackLines, null) as suspend CoroutineScope.() -> File)()
            }
            val uri = getShareUri(appContext, file)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            appContext.startActivity(intent)
        } catch (error: Exception) {
            Toast.makeText(appContext, "PDF export failed: ${error.message}", Toast.LENGTH_LONG).show()
        }
    }

    fun refresh() {
        viewModelScope.launch {
            trackRepository.getTrack(trackId)
        }
    }

    fun markLoading() {
        loadingMutable.value = true
    }

    /** The GPX lap being imported (its points as read), empty while no import is open. */
    @JvmField
    var trackPoints: List<GpsPoint> = emptyList()

    /** The GPX import dialog (ExportSummaryHud); null while no import is open. */
    @JvmField
    val gpxImportState = StateFlowImpl<GpxImportUiState?>(null)

    /**
     * Reads the GPX file the document picker returned and opens the import dialog with its lap:
     * length, named starts, and the splits at a third and two thirds of the lap. A file that gives
     * no lap (fewer than 3 points) opens the dialog with the reason, and confirm stores nothing.
     */
    fun importGpx(uri: Uri) {
        viewModelScope.launch {
            val gpx = withContext(Dispatchers.IO) {
                // The stream is opened and parsed on the IO dispatcher, and use closes it even
                // when parsing throws.
                getApplication<Application>().contentResolver.openInputStream(uri)!!.use { parseGpx(it) }
            }
            // The raw points are kept before any checks, so even a lap that fails keeps them.
            trackPoints = gpx.points
            var length = 0.0
            val starts = ArrayList<NamedStart>()
            var error: String? = null
            try {
                // Points are interpolated before headings are computed. length is the last
                // heading's distance, and each waypoint becomes a NamedStart at its projection
                // onto the track.
                val headings = PolicyHolder.computeHeadings(PolicyHolder.interpolatePoints(gpx.points))
                length = headings.last().distance
                for (waypoint in gpx.waypoints) starts += NamedStart(waypoint.name, PolicyHolder.projectOntoTrack(headings, waypoint))
            } catch (e: IllegalArgumentException) {
                // Only an IllegalArgumentException becomes the dialog's error. length then stays
                // 0, and starts keeps the waypoints projected before the throw.
                error = e.message
            }
            // The lap counts as timed only when it has points and every point has a timestamp.
            val timed = gpx.points.isNotEmpty() && gpx.points.all { it.timestamp != null }
            // The splits are a third and two thirds of the length, rounded and turned into text;
            // for example, a length of 1000.0 gives "333" and "667".
            gpxImportState.value = GpxImportUiState(gpx.points.size, length, timed, starts,
                (length / 3).roundToInt().toString(), (length * 2 / 3).roundToInt().toString(), error, 0)
        }
    }

    /** The dialog's fields as typed (start/finish, split 1, split 2, gate half-width). */
    fun setGpxField(field: Int, text: String) {
        // Does nothing while no import dialog is open.
        val state = gpxImportState.value ?: return
        // The last argument is 0xf0 with the bit 0x10 shl field cleared. For example, field 0
        // gives 0xe0, field 1 gives 0xd0, field 2 gives 0xb0 and field 3 gives 0x70.
        gpxImportState.value = GpxImportUiState.copy(state, text, text, text, text, null, 0xf0 and (0x10 shl field).inv())
    }

    override fun onCleared() {
        // Releases the shared session resources when this view model is destroyed.
        SessionResources.release()
    }

    companion object {
        /**
         * The authority is the package name plus ".fileprovider", so an app with package a.b uses
         * a.b.fileprovider. FileProvider accepts it only if it matches a provider declared for the
         * app and the file lies under one of that provider's configured paths.
         */
        fun getShareUri(application: Application, target: File): Uri =
            FileProvider.getUriForFile(
                application,
                application.packageName + ".fileprovider",
                target,
            )
    }
}
