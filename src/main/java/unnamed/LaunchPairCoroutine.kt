/*
 * Inside a FlowEndpoint producer scope, launches UsbFixProducer and ClientConnectCoroutine as two
 * jobs, then suspends in LibraryHandOns.awaitClose with an nj built from both jobs. The scope
 * reaches o only through l, which stores it in producer.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class LaunchPairCoroutine(
    @JvmField val source: UsbSource,
    completion: hd?,
) : CompiledSuspendLambda(2, completion), im {
    @JvmField var label: Int = 0
    @JvmField var producer: Any? = null

    override fun i(value: Any?, completion: Any?): Any? {
        // The cast makes any value that is not a FlowEndpoint fail before a copy is made.
        val scope = value as FlowEndpoint
        return (l(completion as hd, scope) as LaunchPairCoroutine).o(uU.a)
    }

    override fun l(completion: hd, value: Any?): hd {
        val coroutine = LaunchPairCoroutine(source, completion)
        // Holds the scope handed to l; o casts it back to FlowEndpoint.
        coroutine.producer = value
        return coroutine
    }

    override fun o(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultSupport.throwOnFailure(result)
        } else {
            ResultSupport.throwOnFailure(result)
            val scope = producer as FlowEndpoint
            // Two sibling jobs in the producer's scope; both are handled when the producer closes.
            val first = CompiledCodeSupport.launch(scope, null, null, UsbFixProducer(scope, null), 3)
            // ClientConnectCoroutine receives the same scope, so its collector is built against
            // the endpoint both jobs share.
            val second = CompiledCodeSupport.launch(scope, null, null, ClientConnectCoroutine(source, scope, null), 3)
            val onClose = nj(first, 0, second)
            // Set before awaitClose, so a resume skips relaunching the jobs.
            label = 1
            if (LibraryHandOns.awaitClose(scope, onClose, this) === suspended) {
                return suspended
            }
        }
        return uU.a
    }
}
