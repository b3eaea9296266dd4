package unnamed

/** The phone's state at one moment (GateSeeder.readDeviceSnapshot): battery %, temperatures (°C), charging. */
class DeviceSnapshot(
	@JvmField val elapsedNanos: Long,
	@JvmField val wallMillis: Long,
	@JvmField val batteryPercent: Double?,
	@JvmField val batteryTemperature: Double?,
	@JvmField val ambientTemperature: Double?,
	@JvmField val charging: Boolean,
)
