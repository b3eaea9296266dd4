package unnamed

/** A sample source that can describe its current state. */
fun interface RateSource {
	fun snapshot(): Any?
}
