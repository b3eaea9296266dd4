package unnamed

import androidx.compose.foundation.MutatorMutex

/** Compose's Animatable of the magnifier offset: value, animated update, and guard for snaps. */
class Holder(private var value: ValueFormat) {
	@JvmField val guard = MutatorMutex()

	fun currentValue(): Any? = value

	suspend fun updateOffset(offset: Long) {
		guard.mutate { value = ValueFormat(offset) }
	}

	fun applyValue(format: ValueFormat) {
		value = format
	}
}
