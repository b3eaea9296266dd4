package unnamed

/** A row of `gyro_sample`: one gyroscope reading in rad/s. */
data class GyroSampleEntity(
	@JvmField val sessionId: String,
	@JvmField val ts: Long,
	@JvmField val monotonicNs: Long,
	@JvmField val xRadPerSec: Float,
	@JvmField val yRadPerSec: Float,
	@JvmField val zRadPerSec: Float,
	@JvmField val rowId: Long = 0L,
)
