package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateListOf

// What ComposableContent (Compose foundation's ContextMenuScope) calls, on Compose's runtime.

/** The menu's items (a snapshot state list, so adding one recomposes the menu). */
class ContentLayers : MutableList<Any?> by mutableStateListOf()

/** A composable lambda (Compose's composableLambdaInstance(key, tracked, block)) of three arguments. */
class ComposableBlock(key: Int, block: Any, tracked: Boolean) : ThreeArgFunction {
	@JvmField val lambda: ComposableLambda = composableLambdaInstance(key, tracked, block)

	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = lambda.invoke(p1, p2 as Composer, p3 as Int)
}
