package unnamed

/** What holds a playback whose scheduler hands out its steps one at a time. */
interface PlaybackHost {
	val playback: Playback
}

/** A playback, stepped by its scheduler. */
interface Playback {
	val scheduler: PlaybackScheduler
}

/** Hands out the steps of a playback. */
interface PlaybackScheduler {
	/** Suspends until the next step is handed out. */
	suspend fun awaitNext()
}
