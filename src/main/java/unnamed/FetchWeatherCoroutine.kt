/*
 * Performs a blocking HTTP GET against WeatherReading.baseUrl with the coordinate in the query,
 * reads the whole body as text, and maps four fields of its "current" object into a WeatherSample.
 * o has no label and never suspends, so each call runs the request from scratch to completion. The
 * connection is disconnected in finally on every path where conn was set.
 */
package unnamed

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import unnamed.PolicyHolder.getOptionalDouble
import kotlinx.coroutines.CoroutineScope

/**
 * One-shot Open-Meteo "current" snapshot for the given coordinate. Resolves to a
 * [WeatherSample], or null when the fetch fails (no network, timeout, parse error).
 */
class FetchWeatherCoroutine(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    completion: hd?,
) : CompiledSuspendLambda(2, completion), im {

    override fun i(value: Any?, completion: Any?): Any? {
        val coroutineScope = value as CoroutineScope
        return (l(completion as hd, coroutineScope) as FetchWeatherCoroutine).o(uU.a)
    }

    override fun l(completion: hd, value: Any?): hd {
        return FetchWeatherCoroutine(latitude, longitude, completion)
    }

    override fun o(result: Any?): Any? {
        ResultSupport.throwOnFailure(result)
        var sample: WeatherSample? = null
        var conn: HttpURLConnection? = null
        try {
            val url = URL(
                WeatherReading.baseUrl + "/v1/forecast" +
                    "?latitude=$latitude&longitude=$longitude" +
                    "&current=temperature_2m,precipitation,cloud_cover,surface_pressure",
            )
            val connection = url.openConnection() as HttpURLConnection
            // 8000 ms for connecting and 8000 ms for reading; a timeout throws and lands in the
            // catch below.
            connection.connectTimeout = 8000
            connection.readTimeout = 8000
            connection.requestMethod = "GET"
            conn = connection
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            // A body without a "current" object yields null, and finally still disconnects.
            val current = JSONObject(body).optJSONObject("current") ?: return null
            sample = WeatherSample(
                getOptionalDouble(current, "temperature_2m"),
                getOptionalDouble(current, "surface_pressure"),
                getOptionalDouble(current, "precipitation"),
                PolicyHolder.getCloudCover(current),
            )
            return sample
        } catch (e: Exception) {
            Log.w(TAG, "Weather lookup failed \u2014 leaving session weather fields null", e)
            // sample is assigned only just before the successful return, so this path returns
            // null.
            return sample
        } finally {
            // conn is set only after the timeouts and method are configured, so a failure before
            // that leaves it null and nothing is disconnected.
            conn?.disconnect()
        }
    }

    companion object {
        const val TAG = "WeatherClient"
    }
}
