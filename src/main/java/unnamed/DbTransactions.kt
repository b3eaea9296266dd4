package unnamed

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import java.util.concurrent.Callable

object DbTransactions {
	/** Runs the callable's writes in one transaction. */
	suspend fun <R> withTransaction(db: RoomDatabase, callable: Callable<R>): R = db.withTransaction { callable.call() }
}
