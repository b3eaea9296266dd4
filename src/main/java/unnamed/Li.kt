package unnamed

object Li {
	/** The empty list. */
	@JvmField
	val d: List<Nothing> = emptyList()
}
