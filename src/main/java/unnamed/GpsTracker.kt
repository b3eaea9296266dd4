/*
 * Polls a device snapshot of the phone and emits it as a status row for one session.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The phone's status during a recording: a device snapshot every [intervalMillis]. */
class GpsTracker(private val context: Context, private val intervalMillis: Long = 10_000L) {
	fun statusUpdates(sessionId: String): Flow<PhoneStatusSampleEntity> = flow {
		while (true) {
			val s = GateSeeder(0).readDeviceSnapshot(context)
			emit(PhoneStatusSampleEntity(sessionId, s.wallMillis, s.elapsedNanos, s.batteryPercent, s.batteryTemperature, s.ambientTemperature, s.charging))
			// The loop has no exit; collection ends only when the collector cancels, and this
			// delay is a point where cancellation takes effect.
			delay(intervalMillis)
		}
	}
}
