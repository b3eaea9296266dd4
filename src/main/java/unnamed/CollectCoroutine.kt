/*
 * Starts a collection of the model in the given scope through ModelScopes.
 */
package unnamed

suspend fun CollectCoroutine(model: ScopedModel, scope: ModelScope) {
    ModelScopes.launchIn(scope, CollectBlock(model, null))
}
