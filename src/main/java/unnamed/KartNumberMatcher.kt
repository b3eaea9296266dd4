package unnamed

/** Kart numbers compare without spaces, "#", leading zeros or case: "#07" is kart "7". */
object KartNumberMatcher {
	@JvmField val converter = UnitConverter("[\\s#]+")

	@JvmStatic
	fun normalize(kart: String): String = converter.clean(kart).trimStart('0').uppercase()

	@JvmStatic
	fun matches(a: String?, b: String?): Boolean = a != null && b != null && normalize(a).isNotEmpty() && normalize(a) == normalize(b)
}
