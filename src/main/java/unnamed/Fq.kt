package unnamed

/** Kotlin's compiler checks (kotlin.jvm.internal.Intrinsics) under the files' short names. */
object Fq {
	/** areEqual. */
	@JvmStatic
	fun p(first: Any?, second: Any?): Boolean = first == second

	/** checkNotNullParameter. */
	@JvmStatic
	fun v(value: Any?, name: String) {
		if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
	}
}
