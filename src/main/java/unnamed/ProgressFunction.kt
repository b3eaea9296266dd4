package unnamed

import androidx.datastore.preferences.core.MutablePreferences

/**
 * A plain (MutablePreferences) -> Unit action adapted to edit()'s suspend transform
 * (edit$suspendConversion0); the action gets the preferences as sz.
 */
class ProgressFunction(
	arity: Int,
	@JvmField val action: Any?,
	owner: Class<*>,
	name: String,
	signature: String,
	flags: Int,
	kind: Int,
) : (Any?, Any?) -> Any? {
	override fun invoke(preferences: Any?, continuation: Any?): Any? {
		@Suppress("UNCHECKED_CAST")
		(action as (Any?) -> Any?).invoke(sz(preferences as MutablePreferences))
		return Unit
	}
}
