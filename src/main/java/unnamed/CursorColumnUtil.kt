package unnamed

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

object CursorColumnUtil {
	@JvmStatic
	fun getColumnIndex(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)

	/** Kotlin's lazy(initializer), synchronized. */
	@JvmStatic
	fun lazy(initializer: () -> Any?): LazyHolder = LazyHolder(kotlin.lazy(initializer))
}
