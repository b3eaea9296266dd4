package unnamed

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.CoroutineScope

/**
 * Compose Material's ripple StateLayer: keeps the hover/focus/drag interactions that are in
 * progress (a start is dropped again by its end).
 */
class EventRouter(@JvmField val host: Any?, @JvmField val options: Any?) {
	@JvmField val interactions = mutableListOf<Interaction>()

	fun handle(event: Interaction, scope: CoroutineScope) = dispatch(event, scope)

	fun dispatch(event: Interaction, scope: CoroutineScope) {
		val start = when (event) {
			is androidx.compose.foundation.interaction.HoverInteraction.Exit -> event.enter
			is androidx.compose.foundation.interaction.FocusInteraction.Unfocus -> event.focus
			is androidx.compose.foundation.interaction.DragInteraction.Stop -> event.start
			is androidx.compose.foundation.interaction.DragInteraction.Cancel -> event.start
			else -> null
		}
		if (start != null) interactions.remove(start) else interactions.add(event)
	}
}
