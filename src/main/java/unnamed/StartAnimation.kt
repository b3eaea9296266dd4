/*
 * Runs AnimationDriver's loop over the game state's interaction stream, handing AnimationLoop
 * three fresh mutable Int holders that exist only for this call.
 */
package unnamed

import kotlin.jvm.internal.Ref

/** Runs the animation loop on the state's driver. */
suspend fun startAnimation(gameState: GameState) {
    val shouldAdvance = Ref.IntRef()
    val pendingDraw = Ref.IntRef()
    val lastFrameUptimeMillis = Ref.IntRef()

    AnimationDriver.runLoop(
        gameState.interactionSource.interactions,
        AnimationLoop(
            shouldAdvance = shouldAdvance,
            pendingDraw = pendingDraw,
            lastFrameUptimeMillis = lastFrameUptimeMillis,
            stateHolder = gameState,
        ),
    )
}
