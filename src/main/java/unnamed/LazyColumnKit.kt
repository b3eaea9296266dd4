/*
 * Exposes Compose's LazyColumn through one static function whose optional settings are nullable.
 * Each null is replaced with a default just before the call, and content is invoked with the list
 * scope as receiver.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compose's LazyColumn as the files call it. */
object LazyColumnKit {
	/** Compose's LazyColumn, with its defaults for what is not given (LazyColumnRestart restarts it). */
	@JvmStatic
	@Composable
	fun lazyColumn(
		modifier: Modifier = Modifier,
		state: LazyListStateRef? = null,
		padding: PaddingSpec? = null,
		reversed: Boolean = false,
		arrangement: VerticalArrangement? = null,
		alignment: Alignment.Horizontal = Alignment.Start,
		fling: FlingSpec? = null,
		enabled: Boolean = true,
		content: gm,
	) {
		// A null state remembers a new LazyListState at this call site. A null arrangement follows
		// reversed, so reversed=true gives Arrangement.Bottom and false gives Arrangement.Top. A
		// null padding becomes 0.dp.
		LazyColumn(
			modifier = modifier,
			state = state?.state ?: rememberLazyListState(),
			contentPadding = padding ?: PaddingValues(0.dp),
			reverseLayout = reversed,
			verticalArrangement = arrangement ?: if (reversed) Arrangement.Bottom else Arrangement.Top,
			horizontalAlignment = alignment,
			flingBehavior = fling ?: ScrollableDefaults.flingBehavior(),
			userScrollEnabled = enabled,
		) { content.invoke(this) }
	}
}
