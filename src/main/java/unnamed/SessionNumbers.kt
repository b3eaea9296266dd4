package unnamed

/** Session names compare by their number: "Sessie 05", "Session 5" and "5" are the same session. */
object SessionNumbers {
	@JvmField val converter = UnitConverter("\\d+")

	/** The first number in the name without leading zeros, or null when it has none. */
	@JvmStatic
	fun normalize(name: String): String? = converter.find(name, 0)?.let { (it.getGroups()[0] as String).trimStart('0').ifEmpty { "0" } }
}
