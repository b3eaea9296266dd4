package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Hand-ons for StartAnimation (Compose foundation's DefaultDebugIndication: its node's onAttach collection loop).

/**
 * Compose's DefaultDebugIndicationInstance: a draw node over the content that follows its interaction source
 * while attached and draws a dark overlay while pressed (lighter while hovered or focused).
 */
class GameState(@JvmField val interactionSource: InteractionSource) : Modifier.Node(), DrawModifierNode {
	var isPressed = false
	var isHovered = false
	var isFocused = false

	override fun onAttach() {
		coroutineScope.launch { startAnimation(this@GameState) }
	}

	override fun ContentDrawScope.draw() {
		drawContent()
		if (isPressed) {
			drawRect(color = Color.Black.copy(alpha = 0.3f), size = size)
		} else if (isHovered || isFocused) {
			drawRect(color = Color.Black.copy(alpha = 0.1f), size = size)
		}
	}
}

object AnimationDriver {
	/** Flow.collect(collector). */
	suspend fun runLoop(interactions: Flow<Interaction>, collector: FlowCollector<Interaction>) = interactions.collect(collector)
}

/**
 * The collector of the debug indication: counts presses (shouldAdvance), hovers (pendingDraw) and focuses
 * (lastFrameUptimeMillis) in and out, and redraws the node when one of its three states changes.
 */
class AnimationLoop(
	private val shouldAdvance: Ref.IntRef,
	private val pendingDraw: Ref.IntRef,
	private val lastFrameUptimeMillis: Ref.IntRef,
	private val stateHolder: GameState,
) : FlowCollector<Interaction> {
	override suspend fun emit(value: Interaction) {
		when (value) {
			is PressInteraction.Press -> shouldAdvance.element++
			is PressInteraction.Release -> shouldAdvance.element--
			is PressInteraction.Cancel -> shouldAdvance.element--
			is HoverInteraction.Enter -> pendingDraw.element++
			is HoverInteraction.Exit -> pendingDraw.element--
			is FocusInteraction.Focus -> lastFrameUptimeMillis.element++
			is FocusInteraction.Unfocus -> lastFrameUptimeMillis.element--
		}
		val pressed = shouldAdvance.element > 0
		val hovered = pendingDraw.element > 0
		val focused = lastFrameUptimeMillis.element > 0
		var invalidateNeeded = false
		if (stateHolder.isPressed != pressed) {
			stateHolder.isPressed = pressed
			invalidateNeeded = true
		}
		if (stateHolder.isHovered != hovered) {
			stateHolder.isHovered = hovered
			invalidateNeeded = true
		}
		if (stateHolder.isFocused != focused) {
			stateHolder.isFocused = focused
			invalidateNeeded = true
		}
		if (invalidateNeeded) stateHolder.invalidateDraw()
	}
}
