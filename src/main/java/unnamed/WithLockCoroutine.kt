/*
 * Runs an action under a mutex as a three-state suspend body. Label 0 takes the lock through
 * mutex.c, label 1 resumes after the lock was taken while suspended, and label 2 resumes after the
 * block run in CoroutineCalls.coroutineScope suspended. heldLock and heldAction carry the mutex
 * and the pending action across suspensions, and both a normal and a failing end of the block call
 * e(null) on the mutex.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class WithLockCoroutine(
    @JvmField val lock: MutexImpl,
    @JvmField val action: ek,
    completion: hd?,
) : CompiledSuspendLambda(2, completion), im {
    @JvmField var heldLock: CoroutineMutex? = null
    @JvmField var heldAction: ek? = null
    @JvmField var label: Int = 0

    override fun i(value: Any?, completion: Any?): Any? {
        val coroutineScope = value as CoroutineScope
        return (l(completion as hd, coroutineScope) as WithLockCoroutine).o(uU.a)
    }

    override fun l(completion: hd, value: Any?): hd {
        return WithLockCoroutine(lock, action, completion)
    }

    override fun o(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val held: CoroutineMutex?
        if (label == 2) {
            // Resumed after the block: a failure releases the lock before rethrowing, and success
            // falls through to the release at the end.
            held = heldLock
            try {
                ResultSupport.throwOnFailure(result)
            } catch (e: Throwable) {
                (held as MutexImpl).e(null)
                throw e
            }
        } else {
            val pending: ek?
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Resumed after waiting for the lock; the saved action and mutex are restored from
                // the fields.
                pending = heldAction
                held = heldLock
                ResultSupport.throwOnFailure(result)
            } else {
                ResultSupport.throwOnFailure(result)
                val mutex = lock
                held = mutex
                // Saved before trying the lock, so the label-1 path can restore them after a
                // suspension.
                heldLock = held
                pending = action
                heldAction = pending
                label = 1
                if (mutex.c(null, this) === suspended) {
                    return suspended
                }
            }
            // The lock is released whether the block completes or fails.
            val outcome = try {
                val block = qH(pending, null)
                heldLock = held
                // The pending action is no longer needed once it is wrapped in the block.
                heldAction = null
                // Set before coroutineScope, so a resume takes the label-2 branch.
                label = 2
                CoroutineCalls.coroutineScope(block, this)
            } catch (e: Throwable) {
                (held as MutexImpl).e(null)
                throw e
            }
            if (outcome === suspended) {
                return suspended
            }
        }
        (held as MutexImpl).e(null)
        return uU.a
    }
}
