package unnamed

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.TypeIntrinsics
import kotlinx.coroutines.flow.Flow

/** Renamed kotlinx.coroutines/Compose entry points. */
object TT {
	/** MutableStateFlow(value). */
	@JvmStatic
	fun <T> f(value: T): StateFlowImpl<T> = StateFlowImpl(value)

	/** Compose's Flow.collectAsState(initial). */
	@JvmStatic
	fun A(flow: Flow<*>, initial: Any?, composer: Composer, changed: Int): State<Any?> = LibraryHandOns.collectAsState(flow, initial, composer, changed)

	/** Compose's LazyColumn, with its defaults for what is not given (LazyColumnRestart restarts it). */
	@JvmStatic
	@Composable
	fun e(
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

	/** Kotlin's TypeIntrinsics.beforeCheckcastToFunctionOfArity(value, arity): a ClassCastException unless value is a function of that arity. */
	@JvmStatic
	fun r(arity: Int, value: Any?): Any? = TypeIntrinsics.beforeCheckcastToFunctionOfArity(value, arity)
}
