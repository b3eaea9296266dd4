/*
 * Streams GPS fixes into an endpoint. If no LocationManager is available, the endpoint is closed
 * with null. Otherwise a GNSS status callback and GPS updates are registered on the main looper,
 * and a recent last-known fix is offered at once. The call then suspends until the endpoint
 * closes, handing the manager, listener and callback to StopLocationUpdates.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class LocationUpdates(private val provider: NotFound) {

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION_ERROR")
    suspend operator fun invoke(endpoint: Endpoint) {
        val locationManager = provider.context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

        if (locationManager == null) {
            endpoint.close(null)
            return
        }

        // Milliseconds between updates: 1000 divided as an integer by Divider.clamp of the
        // frequency with bounds 1 and 10. For example, a result of 4 gives 250.
        val checkInterval = (1000 / Divider.clamp(provider.frequency, 1, 10)).toLong()
        val gnssCallback = GnssCallback(provider)
        val locationListener = LocationListener2(endpoint, provider)
        val mainLooper = Looper.getMainLooper()
        val handler = Handler(mainLooper)

        // Failures are swallowed here, so a failed registration does not stop the later steps.
        runCatching {
            locationManager.registerGnssStatusCallback(gnssCallback, handler)
        }

        runCatching {
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                checkInterval,
                0f,
                locationListener,
                mainLooper
            )
        }

        // Try to get last known location for faster initial response
        runCatching {
            val lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (lastLocation != null) {
                // Age is in nanoseconds, so the range below admits fixes up to 10 seconds old. A
                // negative age, meaning a timestamp ahead of the clock, is rejected.
                val age = SystemClock.elapsedRealtimeNanos() - lastLocation.elapsedRealtimeNanos
                // A fix without accuracy counts as accurate; otherwise its radius must be at most
                // 100 metres.
                val accurate = !lastLocation.hasAccuracy() || lastLocation.accuracy <= 100
                if (age in 0L..10_000_000_000L && accurate) {
                    val lastReading = NotFound.toReading(provider, lastLocation)
                    endpoint.offer(lastReading)
                }
            }
        }

        // Wait until the endpoint is closed
        ChannelClosing.awaitClosed(
            endpoint,
            StopLocationUpdates(endpoint, locationManager, locationListener, gnssCallback)
        )
    }

}
