package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/** The phone's gyroscope during a recording (SensorRegistrationCoroutine), as gyro_sample rows. */
class SensorReader(@JvmField val context: Context) {
	@Volatile @JvmField var sessionId: String = ""
	/** Samples the full buffer could not take; the sensor clock is used as is (no rebase). */
	@JvmField val counters = SensorCounters()
	@Volatile private var endpoint: SendChannel<Any?>? = null

	fun readings(sessionId: String): Flow<GyroSampleEntity> {
		this.sessionId = sessionId
		return callbackFlow<Any?> {
			endpoint = this
			SensorRegistrationCoroutine(this@SensorReader).run(FlowEndpoint(this))
		}.map { it as GyroSampleEntity }
	}

	/** Ends the readings; the listener is unregistered as the flow closes. */
	fun stop() {
		endpoint?.close()
	}
}

typealias CompletionResult = SensorReader

/** Sends each gyroscope event (rad/s) to [scope] as a row of the host's session. */
class SensorListener(private val host: SensorReader, private val scope: Endpoint) : SensorEventListener {
	override fun onSensorChanged(event: SensorEvent) {
		val v = event.values
		val sent = scope.trySend(GyroSampleEntity(host.sessionId, System.currentTimeMillis(), event.timestamp, v[0], v[1], v[2]))
		if (sent.isFailure && !sent.isClosed) host.counters.droppedGyroSamples.incrementAndGet()
	}

	override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
