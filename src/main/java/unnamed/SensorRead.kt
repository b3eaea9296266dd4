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
	/** The GPX import's gates (placeGates), the line reaching halfWidth metres to each side of the lap. */
	@JvmStatic
	fun computeConsistency(headings: List<Point>, split1: Double, split2: Double, halfWidth: Double): ArrayList<LineSegmentInput> =
		placeGates(headings, split1, split2, halfWidth * 2.0)

	/** The reading, or null when none arrives within [timeoutMillis]. */
	@JvmStatic
	suspend fun runWithTimeout(timeoutMillis: Long, read: SensorRead): Double? = withTimeoutOrNull(timeoutMillis) { read.await() }

	/** kotlinx withTimeoutOrNull(timeMillis, block): null when the block does not finish in time. */
	@JvmStatic
	suspend fun run(timeMillis: Long, block: (suspend kotlinx.coroutines.CoroutineScope.() -> Any?)?): Any? =
		withTimeoutOrNull(timeMillis) { block?.invoke(this) }

	/**
	 * Consistency figures of the report's summary over the flying laps (out-laps and in-laps left
	 * out), in driven order; null with fewer than two flying laps.
	 */
	@JvmStatic
	fun compute(laps: List<*>): ConsistencyStats? {
		val times = laps.map { it as Lap }.filter { !it.isOutLap && !it.isInLap }.map { it.totalTimeMs }
		val n = times.size
		if (n < 2) return null
		val mean = times.sumOf { it / n.toDouble() }
		val best = times.min()
		val variance = times.sumOf { (it - mean) * (it - mean) / n }
		val within = times.count { it <= best * 1.015 }
		val bestThree = times.windowed(3).minOfOrNull { it.sum() / 3 }
		val stdDev = Math.sqrt(variance)
		return ConsistencyStats(stdDev, stdDev / mean, within / n.toDouble(), bestThree)
	}
}
