/*
 * Runs FontLoader.load once as a suspend body. If load suspends, so does this body; on resume with
 * label 1 it rethrows any failure and returns uU.a, discarding whatever load produced.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DataSourceCollectCoroutine(
    @JvmField val loader: FontLoader,
    completion: hd?,
) : CompiledSuspendLambda(2, completion), im {
    @JvmField var label: Int = 0

    override fun i(value: Any?, completion: Any?): Any? {
        val coroutineScope = value as CoroutineScope
        return (l(completion as hd, coroutineScope) as DataSourceCollectCoroutine).o(uU.a)
    }

    override fun l(completion: hd, value: Any?): hd {
        return DataSourceCollectCoroutine(loader, completion)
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
            // Moved to 1 before load is called, so a resume goes straight to the result check
            // rather than loading a second time.
            label = 1
            if (loader.load(this) === suspended) {
                return suspended
            }
        }
        return uU.a
    }
}
