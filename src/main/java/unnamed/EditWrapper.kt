package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The transform of Preferences edit(): runs transform on a mutable copy and returns it as the new
 * preferences (a suspend (Preferences) -> Preferences).
 */
class EditWrapper(@JvmField val transform: Any?, completion: Any?) : (Any?, Any?) -> Any? {
	override fun invoke(preferences: Any?, continuation: Any?): Any? {
		val mutable = (preferences as Preferences).toMutablePreferences()
		val block: suspend () -> Preferences = {
			@Suppress("UNCHECKED_CAST")
			(transform as suspend (Any?) -> Any?).invoke(mutable)
			mutable.toPreferences()
		}
		@Suppress("UNCHECKED_CAST")
		return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Preferences>)
	}
}
