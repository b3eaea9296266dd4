package unnamed

/** A function of one argument (kotlin's Function1, invoke named k). */
interface gm : ps {
	fun k(p: Any?): Any?
}
