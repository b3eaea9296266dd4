/*
 * A two-state suspend body that waits 1800 ms, draws two doubles and one int, and passes them to
 * HudStateStore.updateScale. runSessionSideTask runs a fresh instance inside its caller by calling
 * i with a continuation that forwards to the caller's own.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlin.random.Random
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// After 1.8 s, writes one random sample (18..24, 17..23, 10..89) into the HUD state store.
class RandomSampleCoroutine(
    arity: Int,
    completion: hd?,
) : CompiledSuspendLambda(arity, completion), im {
    @JvmField var label: Int = 0

    override fun i(value: Any?, completion: Any?): Any? {
        val coroutineScope = value as CoroutineScope
        return (l(completion as hd, coroutineScope) as RandomSampleCoroutine).o(uU.a)
    }

    override fun l(completion: hd, value: Any?): hd {
        // l always builds with arity 2, whatever arity this instance was given.
        return RandomSampleCoroutine(2, completion)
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
            if (CoroutineCalls.delay(1800L, this) === suspended) {
                return suspended
            }
        }
        val state = HudStateStore.state
        val random = Random.Default
        val first = random.nextDouble(0.0, 6.0) + 18.0
        val second = random.nextDouble(0.0, 6.0) + 17.0
        val percent = Random.Default.nextInt(10, 90)
        HudStateStore.updateScale(first, second, percent)
        return uU.a
    }
}

/** LapSimulator's side task: this body run once in the caller's coroutine. */
suspend fun CoroutineScope.runSessionSideTask() {
    // The block returns whatever i returns. COROUTINE_SUSPENDED makes the caller suspend until the
    // delay resumes the body through the wrapper; any other value is returned at once.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        RandomSampleCoroutine(2, null).i(this, object : hd {
            // Exposes the caller's context, so the delay runs under it.
            override val context: CoroutineContext get() = continuation.context
            override fun resumeWith(result: Result<Any?>) = continuation.resumeWith(result)
        })
    }
}
