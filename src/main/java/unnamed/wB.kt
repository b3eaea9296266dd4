package unnamed

object wB {
	private const val ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ"

	/** The number a licence key's body spells in Crockford base 32. */
	@JvmStatic
	fun v(body: String): Long {
		var value = 0L
		for (c in body) {
			val digit = ALPHABET.indexOf(c)
			require(digit >= 0) { "not a base-32 digit: $c" }
			value = (value shl 5) or digit.toLong()
		}
		return value
	}
}
