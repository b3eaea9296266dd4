package unnamed

import java.util.ArrayList

suspend fun GpxExportCoroutine(why: TrackViewModel, ts: ArrayList<*>, record: List<TrackPoint>, uiState: GpxImportUiState) {
    // Saves run in order: track, then coordinates, then waypoints. Status becomes IDLE only if
    // every save returns.
    why.repository.saveTrack(why.trackId, ts, "gpx")
    val coordinates = record.mapTo(ArrayList(record.size)) { point -> StoredCoordinate(point.latitude, point.longitude) }
    why.repository.saveCoordinates(why.trackId, coordinates)
    if (uiState.exportWaypoints) {
        val s = mergedPoints(ts, record)
        // When the merged points are null, the waypoint save is skipped and the rest completes.
        if (s != null) {
            why.repository.saveWaypoints(why.trackId, s, "gpx")
        }
    }
    why.status = TrackStatus.IDLE
    why.resultState.set(null)
}
