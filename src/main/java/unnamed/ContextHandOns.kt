package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.take
import kotlin.coroutines.Continuation

/** The settings DataStore's delegate: settingsStore(context) is the context's store. */
object SettingsStoreAccess {
	fun settingsStore(context: Context): Any = DataStoreHolder.instance.get(context, DataStoreHolder.properties[0])
}

/** Keeps the value the store held when it was read. */
class StatusCollector : FlowCollector<Any?> {
	@JvmField var status: Any? = null

	override suspend fun emit(value: Any?) {
		status = value
	}
}

/** Reads status's current value into collector; a store that can't be read throws. */
class ReadSettingsStore(
	private val status: PreferencesStore,
	private val collector: StatusCollector,
	context: Context,
	completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		(status.dataStore as DataStoreCore).store.data.take(1).collect(collector)
	}
}

/** What ContextCoroutine does with the context once its store was read. */
fun interface ContextOptions {
	fun applyTo(context: Context)
}

object ContextActions {
	fun run(context: Context, options: ContextOptions) = options.applyTo(context)
}
