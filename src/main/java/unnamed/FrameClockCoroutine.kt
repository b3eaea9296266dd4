/*
 * Two-state suspend body: first entry sets label 1 and calls CoroutineCalls.delay. The immediate
 * path and the resumed path both fall through to the same callback call, and its return value
 * becomes the body's result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Waits 16 ms, then hands the current nano time to the callback.
class FrameClockCoroutine(
    @JvmField val onFrame: gm,
    completion: hd?,
) : CompiledSuspendLambda(2, completion), im {
    @JvmField var label: Int = 0

    override fun i(value: Any?, completion: Any?): Any? {
        val coroutineScope = value as CoroutineScope
        return (l(completion as hd, coroutineScope) as FrameClockCoroutine).o(uU.a)
    }

    override fun l(completion: hd, value: Any?): hd {
        return FrameClockCoroutine(onFrame, completion)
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
            label = 1
            if (CoroutineCalls.delay(16L, this) === suspended) {
                return suspended
            }
        }
        // Read only after the delay, on whichever path reaches here, so the value handed over is
        // taken after the wait and not at start.
        val nanos = System.nanoTime()
        return onFrame.k(java.lang.Long.valueOf(nanos))
    }
}
