package unnamed

/**
 * A made-up square track of about 100 m a side, driven anticlockwise from the south-east corner:
 * start/finish across the middle of the east side (heading north), split 1 across the north side,
 * split 2 across the west side.
 */
object RecTrack {
	private val corners = listOf(52.0 to 6.0015, 52.0009 to 6.0015, 52.0009 to 6.0, 52.0 to 6.0)

	val gates = arrayListOf(
		LineSegment(0, 52.00045, 6.0012, 52.00045, 6.0018, 0.0),
		LineSegment(1, 52.0006, 6.00075, 52.0012, 6.00075, 270.0),
		LineSegment(2, 52.00045, 5.9997, 52.00045, 6.0003, 180.0),
	)

	/** A fix: monotonic ns and position. */
	class Fix(val ns: Long, val lat: Double, val lon: Double)

	/**
	 * [hz] fixes a second at t = (k + 0.5) / hz; lap i takes four sides of sideSeconds[i] each, then one more
	 * side reaches start/finish again. Gates sit mid-side, so a gate is crossed at the middle of a
	 * side, halfway between two fixes. [reverse] drives clockwise.
	 */
	fun trace(vararg sideSeconds: Int, reverse: Boolean = false, hz: Int = 1): List<Fix> {
		val path = if (reverse) listOf(corners[0], corners[3], corners[2], corners[1]) else corners
		val out = ArrayList<Fix>()
		var t = 0.0
		(sideSeconds.flatMap { s -> List(4) { s } } + sideSeconds.last()).forEachIndexed { i, side ->
			val a = path[i % 4]
			val b = path[(i + 1) % 4]
			for (k in 0 until side * hz) {
				val f = (k + 0.5) / (side * hz)
				out += Fix(Math.round((t + (k + 0.5) / hz) * 1e9), a.first + (b.first - a.first) * f, a.second + (b.second - a.second) * f)
			}
			t += side
		}
		return out
	}
}
