package unnamed

import androidx.compose.foundation.MutatorMutex

/** Compose's Animatable of the magnifier offset: value, animated update, and guard for snaps. */
open class Holder(private var value: ValueFormat) {
	/** An Animatable with no offset yet: Offset.Unspecified (both coordinates NaN). */
	constructor() : this(ValueFormat(0x7FC000007FC00000L))

	@JvmField val guard = MutatorMutex()

	fun currentValue(): Any? = value

	suspend fun updateOffset(offset: Long) {
		guard.mutate { value = ValueFormat(offset) }
	}

	fun applyValue(format: ValueFormat) {
		value = format
	}
}
