package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Coroutine body that starts collecting UsbStatus.flow with a SwitchingContinuation collector built from the source and scope;
 * it has no normal completion.
 */
class ClientConnectCoroutine(
    @JvmField val source: UsbSource,
    @JvmField val scope: FlowEndpoint,
    completion: hd?,
) : CompiledSuspendLambda(2, completion), im {
    @JvmField var label: Int = 0

    override fun i(value: Any?, completion: Any?): Any? {
        val coroutineScope = value as CoroutineScope
        (l(completion as hd, coroutineScope) as ClientConnectCoroutine).o(uU.a)
        return COROUTINE_SUSPENDED
    }

    override fun l(completion: hd, value: Any?): hd {
        return ClientConnectCoroutine(source, scope, completion)
    }

    override fun o(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultSupport.throwOnFailure(result)
            // The collection never completes normally, so resuming here is an error.
            throw NothingValueException()
        }
        ResultSupport.throwOnFailure(result)
        val flow = UsbStatus.flow
        val collector = SwitchingContinuation(source, 0, scope)
        // The label is set before the call, so a later resume takes the label-1 branch.
        label = 1
        flow.b(collector, this)
        return suspended
    }
}
