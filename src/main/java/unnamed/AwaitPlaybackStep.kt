package unnamed

// Waits on the playback scheduler.
suspend fun awaitPlaybackStep(host: PlaybackHost) {
    // Suspends until the scheduler hands out its next step.
    host.playback.scheduler.awaitNext()
}
