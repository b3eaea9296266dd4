package unnamed

suspend fun CollectCoroutine(model: ScopedModel, scope: ModelScope) {
    ModelScopes.launchIn(scope, KP(model, null))
}
