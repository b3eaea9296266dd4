package unnamed

/** The null and equality checks Kotlin's compiler puts in (kotlin.jvm.internal.Intrinsics). */
object Checks {
	@JvmStatic
	fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
