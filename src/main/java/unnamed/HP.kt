/*
 * Forwards to Kotlin's String.startsWith with an ignoreCase option.
 */
package unnamed

object HP {
	@JvmStatic
	fun P(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
