package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * The settings file's DataStore, as compiled `val Context.settingsDataStore by
 * preferencesDataStore("settings")` holds it: the property array and the delegate.
 */
object DataStoreHolder {
	@JvmField val properties = arrayOf(DataStoreProperty("settingsDataStore"))

	@JvmField val instance = DataStoreDelegate("settings")
}

/** The delegated property's name (KProperty). */
class DataStoreProperty(@JvmField val name: String)

/** preferencesDataStore(name): one store per process, in files/datastore/<name>.preferences_pb. */
class DataStoreDelegate(private val fileName: String) {
	private var store: PreferencesStore? = null

	fun get(context: Context, property: DataStoreProperty): PreferencesStore = synchronized(this) {
		store ?: PreferencesStore(
			DataStoreCore(PreferenceDataStoreFactory.create { context.applicationContext.preferencesDataStoreFile(fileName) }),
		).also { store = it }
	}
}
