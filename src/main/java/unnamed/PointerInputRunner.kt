/*
 * Runs InputBlock inside coroutineScope, so run returns only after its children finish.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class PointerInputRunner(private val handler: InputHandler) {
    suspend fun run(scope: InputScope) {
        coroutineScope(InputBlock(scope, handler, null))
    }
}
