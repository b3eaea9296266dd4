/*
 * Holds a chart's construction-time inputs plus three slots that are set later.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** Compose Material's Android ripple node: container, host view, ripple options and the current ripple. */
class ChartState(
	@JvmField val hostView: Any?,
	@JvmField val options: Boolean,
	@JvmField val frameTime: Long,
	@JvmField val frameIndex: Int,
	@JvmField val zoom: State<Any?>,
	@JvmField val width: State<Any?>,
	@JvmField val extras: Any?,
	@JvmField val fallbackHandler: EventRouter,
) {
	@JvmField var renderer: RendererFactory? = null
	/**
	 * Only this slot is snapshot state, so composables that read it update when a job is set or
	 * cleared; renderer and dragStart change without Compose seeing it.
	 */
	@JvmField val currentJob: MutableState<RendererFactory.Job?> = mutableStateOf(null)
	@JvmField var dragStart: androidx.compose.foundation.interaction.DragInteraction.Start? = null
}
