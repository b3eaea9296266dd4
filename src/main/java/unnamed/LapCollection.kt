package unnamed

/** A mutable cell a lambda writes into (kotlin.jvm.internal.Ref.ObjectRef); result is the same cell. */
class LapCollection {
	@JvmField var value: Any? = null

	var result: Any?
		get() = value
		set(v) {
			value = v
		}
}
