/*
 * Reads the pressure sensor through SensorRead within a 3000 ms limit, or returns null when the
 * device lacks one.
 */
package unnamed

import android.hardware.Sensor
import android.hardware.SensorManager

class PressureSensorReader(private val sensorManager: SensorManager) {

    suspend operator fun invoke(): Any? {
        val pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE) ?: return null

        return ConsistencyCalculator.runWithTimeout(
            3000L,
            SensorRead(sensorManager, pressureSensor, null)
        )
    }
}
