package unnamed

/** Pulses the progress bar between full and empty every 500 ms, once the given job has finished. */
suspend fun pulseProgress(job: CoroutineJob?, holder: ProgressHolder) {
    // A null job means pulsing starts at once.
    job?.let { JobWaiter.awaitJob(it) }
    try {
        // Ends only by cancellation or failure; one full cycle takes 1000 ms.
        while (true) {
            // Fill the bar for 500ms...
            holder.progressBar.setProgress(1f)
            kotlinx.coroutines.delay(500)
            // ...then empty it for 500ms.
            holder.progressBar.setProgress(0f)
            kotlinx.coroutines.delay(500)
        }
    } finally {
        // On cancellation or failure, leave the bar empty.
        holder.progressBar.setProgress(0f)
    }
}
