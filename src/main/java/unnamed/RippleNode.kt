package unnamed

import androidx.compose.foundation.interaction.Interaction
import java.util.ArrayDeque

/** Compose Material's common ripple node: presses before attach wait in pendingInputs; router is its state layer. */
class RippleNode(@JvmField val routerHost: Any?, @JvmField val routerOptions: Any?) {
	@JvmField var attached: Boolean = false
	@JvmField val pendingInputs = ArrayDeque<Interaction>()
	@JvmField var router: EventRouter? = null
	@JvmField val pressed = mutableListOf<Any?>()

	fun handleInput(event: Any?) {
		pressed.add(event)
	}
}
