package unnamed

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Suspending reads and writes on the database (Room's CoroutinesRoom.execute). */
object DbCoroutines {
	suspend fun <R> query(db: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
		CoroutinesRoom.execute(db, false, signal, callable)

	/** Runs callable in a Room transaction, so the invalidation tracker sees its writes. */
	suspend fun <R> execute(db: RoomDatabase, callable: Callable<R>): R =
		CoroutinesRoom.execute(db, true, Callable { db.runInTransaction(callable) })
}
