package unnamed

import androidx.compose.foundation.interaction.PressInteraction

/** Compose Material's RippleContainer: hands each ripple node its host view (a Job) to draw on. */
class RendererFactory(@JvmField val hostView: Any?) {
	private val jobs = HashMap<Any, Job>()

	fun obtain(owner: Any): Job = jobs.getOrPut(owner) { Job() }

	/** A RippleHostView: the press ripple it draws now. */
	class Job {
		@JvmField var press: PressInteraction.Press? = null

		fun start(press: PressInteraction.Press, bounded: Boolean, size: Long, radius: Int, color: Float, alpha: Float, onInvalidate: Any?) {
			this.press = press
		}

		fun finish() {
			press = null
		}
	}

	companion object {
		@JvmStatic
		fun create(hostView: Any?): RendererFactory = RendererFactory(hostView)
	}
}
