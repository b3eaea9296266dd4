package unnamed

import android.hardware.SensorManager

/**
 * Registers a sensor listener for [scope]: without a [SensorManager] or a default sensor of type 4,
 * [scope] is closed at once; otherwise [SensorListener] is registered, and unregistered when [scope] closes.
 */
class SensorRegistrationCoroutine(
    val host: CompletionResult,
) {
    suspend fun run(scope: Endpoint) {
        val service = host.context.getSystemService("sensor") as? SensorManager
        val sensor = service?.getDefaultSensor(4)
        // A missing sensor service or type 4 sensor closes scope without an error, so collectors
        // complete.
        if (service == null || sensor == null) {
            scope.close(null)
            return
        }

        val listener = SensorListener(host, scope)
        service.registerListener(listener, sensor, 1)
        // The listener stays registered until scope closes.
        ChannelClosing.awaitClosed(scope) { service.unregisterListener(listener) }
    }
}
