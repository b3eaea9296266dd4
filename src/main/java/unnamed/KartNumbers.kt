package unnamed

/** The kart number entered at START SESSION. */
object KartNumbers {
	/** The number as entered without surrounding spaces, or null when none was entered. */
	@JvmStatic
	fun parse(text: String): String? = text.trim().ifEmpty { null }
}
