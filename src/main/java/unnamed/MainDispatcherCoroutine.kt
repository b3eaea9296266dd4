package unnamed

suspend fun MainDispatcherCoroutine(er: CoroutineContextHolder): Any? {
    // Whatever runOn returns is passed back to the caller unchanged.
    return DispatcherCalls.runOn(er, Dispatcher2.Main)
}
