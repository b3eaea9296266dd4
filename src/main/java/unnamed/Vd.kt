package unnamed

/** The coroutine scope a launched body receives (kotlinx.coroutines.CoroutineScope). */
typealias Vd = kotlinx.coroutines.CoroutineScope

/** The marker a suspending call returns when it suspended (kotlin.coroutines.intrinsics). */
object Wd {
	@JvmField
	val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
