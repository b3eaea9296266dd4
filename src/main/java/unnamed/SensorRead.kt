package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/** One reading of [sensor]: the first value of its first event; the listener goes on the first event or on cancel. */
class SensorRead(private val sensorManager: SensorManager, private val sensor: Sensor, completion: Any?) {
	suspend fun await(): Double? = suspendCancellableCoroutine { cont ->
		val listener = object : SensorEventListener {
			override fun onSensorChanged(event: SensorEvent) {
				sensorManager.unregisterListener(this)
				if (cont.isActive) cont.resume(event.values[0].toDouble())
			}

			override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
		}
		cont.invokeOnCancellation { sensorManager.unregisterListener(listener) }
		sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
	}
}

object ConsistencyCalculator {
	/** The reading, or null when none arrives within [timeoutMillis]. */
	@JvmStatic
	suspend fun runWithTimeout(timeoutMillis: Long, read: SensorRead): Double? = withTimeoutOrNull(timeoutMillis) { read.await() }
}
