package unnamed

import android.content.Context
import android.hardware.SensorManager

/** The phone's own readings for a session's conditions. */
object DeviceReading {
	/** Ambient temperature (the device snapshot) and pressure (the pressure sensor), each null when missing. */
	@JvmStatic
	suspend fun read(context: Context): SensorSnapshot {
		val snapshot = GateSeeder(0).readDeviceSnapshot(context)
		val sensors = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
		val pressure = if (sensors == null) null else PressureSensorReader(sensors)() as Double?
		return SensorSnapshot(snapshot.ambientTemperature, pressure)
	}
}
