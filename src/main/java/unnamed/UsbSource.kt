package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The external USB GPS location source: the receiver's fixes (UsbGpsManager.dataFlow) until its status
 * leaves READY; statusMessage tells why it stopped.
 */
open class UsbSource : LocationSource {
	@JvmField var statusMessage: String? = null

	override fun quality() = GpsQuality.GOOD

	override fun providerName() = "external_usb"

	override fun locations(): Flow<LocationSample> =
		callbackFlow<Any?> { startLambda(LaunchPairCoroutine(this@UsbSource, null), FlowEndpoint(this)) }.map { it as LocationSample }
}

/** Launches one of the files' compiled suspend lambdas in scope (CompiledCodeSupport.launch). */
fun launchLambda(scope: CoroutineScope, block: im): Job = scope.launch { startLambda(block, this) }

/** The producer job of the USB source: every fix of the receiver goes into the source's channel. */
class UsbFixProducer(@JvmField val scope: FlowEndpoint, @Suppress("UNUSED_PARAMETER") completion: hd?) : im {
	private val body: suspend () -> Unit = { UsbGpsManager.dataFlow.collect { scope.send(it) } }

	@Suppress("UNCHECKED_CAST")
	override fun i(first: Any?, second: Any?): Any? = body.startCoroutineUninterceptedOrReturn(second as Continuation<Unit>)
}

/** The USB receiver's status (UsbGpsManager.state) as ClientConnectCoroutine collects it. */
object UsbStatus {
	@Suppress("UNCHECKED_CAST")
	@JvmField val flow = CollectedFlow(UsbGpsManager.state as Flow<Any?>)
}

/** A flow whose collect is called with the caller's continuation (b). */
class CollectedFlow(flow: Flow<Any?>) : Flow<Any?> by flow {
	@Suppress("UNCHECKED_CAST")
	fun b(collector: FlowCollector<Any?>, continuation: Any?): Any? =
		(suspend { collect(collector) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** Thrown after a call that never returns normally (as Kotlin's KotlinNothingValueException). */
class NothingValueException : RuntimeException()
