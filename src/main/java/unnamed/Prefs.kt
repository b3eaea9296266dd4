package unnamed

import androidx.datastore.preferences.core.Preferences

/** DataStore Preferences. */
typealias Prefs = Preferences
