package unnamed

import android.util.Log

import java.net.HttpURLConnection
import java.net.URL

import org.json.JSONObject

private val UPDATE_URL: String get() = System.getProperty("karting.update.url") ?: "https://updates.example/api/version"

/** The installed app's version: the build's versionName (the manifest's), which the update check compares against. */
const val INSTALLED_VERSION = "1.0.0"

/** GETs the app-version endpoint. Failures are logged as a warning and yield null. */
class UpdateCheckClient {

    suspend fun fetchLatestVersion(): UpdateInfo? = try {
        val connection = (URL(UPDATE_URL).openConnection() as HttpURLConnection).apply {
            // Connect and read each time out after 8 s; a timeout throws and ends in the catch
            // below with null.
            connectTimeout = 8_000
            readTimeout = 8_000
            requestMethod = "GET"
        }
        try {
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            val json = JSONObject(body)
            // A missing or blank "version" or "url" returns null without logging, unlike network
            // or parse failures.
            val version = json.optString("version").takeIf { it.isNotBlank() } ?: return null
            val apkUrl = json.optString("url").takeIf { it.isNotBlank() } ?: return null
            UpdateInfo(version, apkUrl)
        } finally {
            // Runs on every exit, including the early null returns above.
            connection.disconnect()
        }
    } catch (e: Exception) {
        // No network, timeout or parse failure: keep the current version.
        Log.w("UpdateCheckClient", "Update check failed — staying on the current version silently", e)
        null
    }
}
