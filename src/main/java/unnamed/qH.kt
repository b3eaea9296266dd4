package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** The suspend lambda `{ action() }` run in a coroutine scope: it calls action and returns Unit. */
class qH(
	@JvmField val action: ek?,
	completion: hd?,
) : CompiledSuspendLambda(2, completion), im, Function2<Any?, Any?, Any?> {
	@JvmField var label: Int = 0

	override fun i(first: Any?, second: Any?): Any? = (l(second as hd, first) as qH).o(uU.a)

	override fun invoke(p1: Any?, p2: Any?): Any? = i(p1, p2)

	override fun l(completion: hd, value: Any?): hd = qH(action, completion)

	override fun o(result: Any?): Any? {
		when (label) {
			0 -> {
				ResultSupport.throwOnFailure(result)
				label = 1
				if (action!!.invoke(this) === COROUTINE_SUSPENDED) {
					return COROUTINE_SUSPENDED
				}
			}
			1 -> ResultSupport.throwOnFailure(result)
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		return uU.a
	}
}
