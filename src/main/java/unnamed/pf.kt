package unnamed

object pf {
	@JvmStatic
	fun y(c: Char): Boolean = c.isWhitespace()
}
