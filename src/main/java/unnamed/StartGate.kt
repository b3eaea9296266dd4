package unnamed

/** SharingStarted.Lazily's collector flag: START was sent. */
class StartGate {
	@JvmField var started: Boolean = false
}
