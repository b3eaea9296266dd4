package unnamed

/** The file class of DataStore's Preferences edit() (PreferencesKt), owner of its function references. */
object StoreFactory {
	/** A new unlocked mutex (kotlinx.coroutines.sync.Mutex()). */
	@JvmStatic
	fun create(): Store = Store()
}
