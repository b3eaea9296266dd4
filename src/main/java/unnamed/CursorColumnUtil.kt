package unnamed

import android.database.Cursor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.saveable.SaverScope
import androidx.room.util.getColumnIndexOrThrow

object CursorColumnUtil {
	/** Rect.containsInclusive: (x, y) lies within the bounds, edges included. */
	@JvmStatic
	fun contains(bounds: Bounds, x: Float, y: Float): Boolean = x in bounds.left..bounds.right && y in bounds.top..bounds.bottom

	@JvmStatic
	fun getColumnIndex(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)

	/** Kotlin's lazy(initializer), synchronized. */
	@JvmStatic
	fun lazy(initializer: () -> Any?): LazyHolder = LazyHolder(kotlin.lazy(initializer))

	/** Compose's listSaver(save, restore): save gives the list of saveable values, restore the value back. */
	@JvmStatic
	@Suppress("UNCHECKED_CAST")
	fun I(save: Any, restore: Any): zs =
		zs({ scope, value -> (save as (SaverScope, Any?) -> Any?)(scope, value) }, { (restore as (Any?) -> Any?)(it) })

	/** Compose's CompositionLocalProvider(value, content). */
	@JvmStatic
	@Composable
	fun provide(value: ProvidedValue<*>, content: @Composable () -> Unit) = CompositionLocalProvider(value, content)
}
