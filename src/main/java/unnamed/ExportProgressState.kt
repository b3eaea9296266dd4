package unnamed

/** An export's progress as the track screen shows it: what runs, how far (0..1) and the current step. */
data class ExportProgressState(val label: String, val progress: Float, val detail: String)
