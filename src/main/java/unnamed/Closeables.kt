package unnamed

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object Closeables {
	/** Runs a query callable off the main thread (CoroutinesRoom.execute, outside a transaction). */
	@JvmStatic
	suspend fun <R> execute(db: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
		CoroutinesRoom.execute(db, false, signal, callable)

	/** Closes the stream; a failure while closing is added to cause, if there is one (kotlin.io closeFinally). */
	@JvmStatic
	fun closeFinally(closeable: java.io.Closeable?, cause: Throwable?) {
		if (closeable == null) return
		if (cause == null) {
			closeable.close()
		} else {
			try {
				closeable.close()
			} catch (closeException: Throwable) {
				cause.addSuppressed(closeException)
			}
		}
	}
}
