package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** One DataStore per preferences file, shared by every store that opens it. */
private val dataStores = HashMap<String, DataStore<Preferences>>()

private fun dataStore(context: Context, name: String): DataStore<Preferences> {
    val file = context.preferencesDataStoreFile(name)
    return synchronized(dataStores) {
        dataStores.getOrPut(file.absolutePath) { PreferenceDataStoreFactory.create { file } }
    }
}

/** Whether the first-run setup is done. */
class SetupStore(context: Context) {
    private val store = dataStore(context, "setup")
    private val key = booleanPreferencesKey("completed")

    val completed: Flow<Boolean> = store.data.map { it[key] ?: false }

    suspend fun complete() {
        store.edit { it[key] = true }
    }
}

/** The app language the user chose; an empty code until one is chosen. */
class LanguageStore(context: Context) {
    private val store = dataStore(context, "language")
    private val key = stringPreferencesKey("code")

    val selection: Flow<LanguageSelection> = store.data.map { LanguageSelection(it[key] ?: "") }

    suspend fun select(code: String) {
        store.edit { it[key] = code }
    }
}

/** A chosen language code ("" = none yet). */
data class LanguageSelection(@JvmField val code: String)

/** The languages the app offers. */
enum class AppLanguage(@JvmField val code: String, @JvmField val label: String) {
    ENGLISH("en", "English"),
    DUTCH("nl", "Nederlands");

    companion object {
        @JvmField
        val all: List<AppLanguage> = entries

        @JvmField
        val fallback = ENGLISH
    }
}
