package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A MutableStateFlow (kotlinx's StateFlowImpl). */
class StateFlowImpl<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
	/** StateFlowImpl.updateState: with no expected state it sets the value, as setValue does. */
	fun updateState(expected: Any?, value: T) {
		if (expected == null) this.value = value else compareAndSet(expected as T, value)
	}

	/** The setter as the files call it; the key is unused. */
	fun setValueForKey(key: Any?, value: T) {
		this.value = value
	}
}

/** A read-only view of a StateFlowImpl (kotlinx's ReadonlyStateFlow); `flow` is the state behind it. */
class StateFlowHolder<T>(@JvmField val flow: StateFlowImpl<T>) : StateFlow<T> by flow
