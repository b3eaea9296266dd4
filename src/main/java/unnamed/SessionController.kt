package unnamed

/** A session that collectors run in: the scopes still open in it; closing it releases the session. */
interface SessionController : AutoCloseable {
	val scopes: MutableCollection<SessionScope>
}

/** A scope opened in a session; the files call none of its members. */
interface SessionScope

/** A collector that runs until its work is done. */
interface CollectorTask {
	suspend fun await()
}
