package unnamed

/** A row of `phone_status_sample`: battery and temperature of the phone during a session. */
data class PhoneStatusSampleEntity(
	@JvmField val sessionId: String,
	@JvmField val ts: Long,
	@JvmField val monotonicNs: Long,
	@JvmField val batteryPct: Double?,
	@JvmField val batteryTempC: Double?,
	@JvmField val ambientTempC: Double?,
	@JvmField val charging: Boolean,
	@JvmField val rowId: Long = 0L,
)
