/*
 * Forwards Room's table-observing query flow into a collector, as the body of a flow builder.
 */
package unnamed

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Emits the callable's result again whenever one of the tables changes (CoroutinesRoom.createFlow). */
class QueryFlowBlock<T>(
	private val db: RoomDatabase,
	private val tables: Array<String>,
	private val callable: Callable<T>,
	signal: CancellationSignal?,
) : suspend (FlowCollector<T>) -> Unit {
	override suspend fun invoke(collector: FlowCollector<T>) {
		// false makes the query run outside a transaction; emitAll keeps forwarding results until
		// collection is cancelled.
		collector.emitAll(CoroutinesRoom.createFlow(db, false, tables, callable))
	}
}
