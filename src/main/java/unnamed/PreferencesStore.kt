package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The Preferences DataStore the delegate hands out: dataStore to read, edit to write. */
class PreferencesStore(@JvmField val dataStore: Any) {
	/** DataStore.updateData(transform) called with the caller's continuation. */
	fun edit(transform: Any?, continuation: Any?): Any? {
		@Suppress("UNCHECKED_CAST")
		val update = transform as suspend (Preferences) -> Preferences
		val block: suspend () -> Preferences = { (dataStore as DataStoreCore).store.updateData(update) }
		@Suppress("UNCHECKED_CAST")
		return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Preferences>)
	}
}
