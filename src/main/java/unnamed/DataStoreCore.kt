package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** A DataStore<Preferences>; data() is its data flow. */
class DataStoreCore(@JvmField val store: DataStore<Preferences>) {
	fun data(): DataFlow = DataFlow(store.data)
}
