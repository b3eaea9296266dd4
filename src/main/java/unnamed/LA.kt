package unnamed

/** The empty key-to-index map. */
object LA {
	@JvmField
	val a = pz(0)
}
