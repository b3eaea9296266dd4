package unnamed

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

object CursorColumnUtil {
	@JvmStatic
	fun getColumnIndex(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
