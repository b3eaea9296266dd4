package unnamed

/** Runs the animation loop on the state's driver. */
suspend fun startAnimation(gameState: GameState) {
    // New states on each call, so separate loops share no frame state.
    val shouldAdvance = SuspendState()
    val pendingDraw = SuspendState()
    val lastFrameUptimeMillis = SuspendState()

    AnimationDriver.runLoop(
        gameState.renderer.driver,
        AnimationLoop(
            shouldAdvance = shouldAdvance,
            pendingDraw = pendingDraw,
            lastFrameUptimeMillis = lastFrameUptimeMillis,
            stateHolder = gameState,
        ),
    )
}
