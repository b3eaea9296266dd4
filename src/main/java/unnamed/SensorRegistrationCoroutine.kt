package unnamed

import android.hardware.SensorManager

/**
 * 为 [scope] 注册传感器监听：取不到 [SensorManager] 或类型 4 的默认传感器时直接关闭
 * [scope]；否则注册 [SensorListener]，并在 [scope] 关闭时注销。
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
