/*
 * Loads the value for the source's key and stores it in the source's result.
 */
package unnamed

internal class ResultAwaiter(
    private val source: PendingResult,
) {
    suspend fun run() {
        source.result.update(
            source.loader.load(source.key),
        )
    }
}
