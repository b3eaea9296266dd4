package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** The MutablePreferences an edit action gets; d sets a key (set(key, value)). */
class sz(@JvmField val preferences: MutablePreferences) {
	fun <T> d(key: Preferences.Key<T>, value: T) {
		preferences[key] = value
	}
}
