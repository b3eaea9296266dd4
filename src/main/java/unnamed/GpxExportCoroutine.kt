package unnamed

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun GpxExportCoroutine(why: TrackViewModel, ts: ArrayList<*>, record: List<GpsPoint>, uiState: GpxImportUiState) {
    // Saves run in order: track, then coordinates, then waypoints. The import ends (its points and
    // dialog dropped) only if every save returns.
    @Suppress("UNCHECKED_CAST")
    why.trackRepository.insertTrackLines(why.trackId, ts as ArrayList<LineSegmentInput>, "gpx")
    val coordinates = record.mapTo(ArrayList(record.size)) { point -> LabeledValue(point.latitude, point.longitude) }
    why.trackRepository.insertShapePoints(why.trackId, coordinates)
    if (uiState.hasTimestamps) {
        val s = mergedPoints(ts, record)
        // When the merged points are null, the waypoint save is skipped and the rest completes.
        if (s != null) {
            why.trackRepository.updateSectorRatios(why.trackId, s, "gpx")
        }
    }
    why.trackPoints = emptyList<GpsPoint>()
    why.gpxImportState.value = null
}

/** The GPX import's save as the job confirmGpxImport launches (ActionReference index 12). */
class GpxExportCoroutine(
    private val why: TrackViewModel,
    private val ts: ArrayList<*>,
    private val record: List<GpsPoint>,
    private val uiState: GpxImportUiState,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = GpxExportCoroutine(why, ts, record, uiState)
}
