package unnamed

/** An Ed25519 point's (X, Y, Z) coordinates, each a 10-limb Field25519 element (long[10]). */
class FieldPoint(count: Int) {
	@JvmField val first: Any? = LongArray(10)
	@JvmField val second: Any? = LongArray(10)
	@JvmField val third: Any? = LongArray(10)
}
