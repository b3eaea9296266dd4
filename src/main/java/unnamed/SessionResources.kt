package unnamed

/** What the track screen holds for the session while it lives; nothing in the files hands it anything yet, so release has nothing to free. */
object SessionResources {
	fun release() {}
}
