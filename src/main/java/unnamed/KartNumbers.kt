package unnamed

/** The kart number entered at START SESSION. */
object KartNumbers {
	/** The number as the leaderboard shows it, or null when nothing but spaces, "#" or zeros was entered. */
	@JvmStatic
	fun parse(text: String): String? = KartNumberMatcher.normalize(text).ifEmpty { null }
}
