package unnamed

/** Awaits [collector], then always removes [scope] from the session and releases the session, even on failure. */
class StopSessionCoroutine(
    private val collector: CollectorTask,
    private val session: SessionController,
    private val scope: SessionScope,
) {
    suspend fun run() {
        try {
            collector.await()
        } finally {
            // The scope is removed before the session is released, whether await returned or
            // threw.
            session.scopes.remove(scope)
            Closeables.release(session)
        }
    }
}
