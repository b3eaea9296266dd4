@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A compiled suspend lambda (Kotlin's SuspendLambda): l creates a copy bound to a completion and an
 * argument, o runs its body with the raw result it is resumed with.
 */
abstract class CompiledSuspendLambda(arity: Int, completion: hd?) : SuspendLambda(arity, completion), hd {
    abstract fun l(completion: hd, value: Any?): hd

    abstract fun o(result: Any?): Any?

    final override fun invokeSuspend(result: Result<Any?>): Any? = o(result.value)
}
