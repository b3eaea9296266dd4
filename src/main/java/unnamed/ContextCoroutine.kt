/*
 * Builds a read over the context's settings store, hands it to Checks.z, then runs ContextActions
 * with the context and options.
 */
package unnamed

import android.content.Context

suspend fun ContextCoroutine(context: Context, remember: ContextOptions) {
    val status = SettingsStoreAccess.settingsStore(context) as PreferencesStore
    Checks.z(ReadSettingsStore(status, StatusCollector(), context, null))
    ContextActions.run(context, remember)
}
