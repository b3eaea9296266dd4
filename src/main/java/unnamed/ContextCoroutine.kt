package unnamed

import android.content.Context

suspend fun ContextCoroutine(context: Context, remember: ContextOptions) {
    val status = SettingsStoreAccess.w(context) as ContextStatus
    // An exception thrown here stops the call before ContextActions.run is reached.
    Checks.z(KE(status, StatusCollector(), context, null))
    ContextActions.run(context, remember)
}
