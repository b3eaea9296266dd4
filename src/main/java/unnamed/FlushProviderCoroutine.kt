/*
 * Runs a FlushBlock for the provider inside CoroutineCalls.coroutineScope as a two-state suspend
 * body, suspending for as long as that scope does. On resume with label 1 it rethrows any failure
 * and returns uU.a.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FlushProviderCoroutine(
    @JvmField val provider: DataProvider,
    completion: hd?,
) : CompiledSuspendLambda(2, completion), im {
    @JvmField var label: Int = 0

    override fun i(value: Any?, completion: Any?): Any? {
        val coroutineScope = value as CoroutineScope
        return (l(completion as hd, coroutineScope) as FlushProviderCoroutine).o(uU.a)
    }

    override fun l(completion: hd, value: Any?): hd {
        return FlushProviderCoroutine(provider, completion)
    }

    override fun o(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = uU.a
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultSupport.throwOnFailure(result)
        } else {
            ResultSupport.throwOnFailure(result)
            label = 1
            val outcome = CoroutineCalls.coroutineScope(FlushBlock(provider, null), this)
            // The nested conditional maps every outcome that is not a suspension to uU.a, so the
            // block's own result is never returned.
            if ((if (outcome !== suspended) unit else outcome) === suspended) {
                return suspended
            }
        }
        return unit
    }
}
