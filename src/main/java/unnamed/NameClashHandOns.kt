package unnamed

import androidx.compose.foundation.clickable

// Hand-ons for the library copies of issue 16's fourth wave (group A): the fewest members their lines call.

/** What a DelegatingHolder hands its work to; its lines call no member of it. */
interface Delegate

/** Defaults of a Holder; DelegatingHolder only touches the companion, which initializes the class. */
class HolderDefaults {
	companion object
}

/**
 * Compose's CompositionLocal as the copies subclass it: provided(value) makes the ProvidedValue,
 * getValueSource() is where an unprovided read takes its value (by default the lazily made default).
 */
abstract class CompositionLocal(defaultFactory: () -> Any?) {
	private val defaultValue = lazy(defaultFactory)
	private val defaultValueHolder = object : ValueSource {
		override fun getValue(): Any? = defaultValue.value
	}

	abstract fun provided(value: Any?): ProvidedValue

	open fun getValueSource(): ValueSource = defaultValueHolder
}

/** Compose's ProvidedValue: the local, the value given, whether null was given, the mutation policy, dynamic or not. */
class ProvidedValue(
	@JvmField val local: CompositionLocal,
	@JvmField val value: Any?,
	@JvmField val explicitNull: Boolean,
	@JvmField val policy: Scroller?,
	@JvmField val isDynamic: Boolean,
)

/** The default of DefaultConfig's local: the tree's DEFAULT_CONFIG. */
object DefaultConfigFactory : () -> Any? {
	override fun invoke(): Any? = SharedRoot.DEFAULT_CONFIG
}

/** A composition as NodeController (Compose's CompositionContext) tracks it (Compose's ControlledComposition, a sealed type). */
interface ControlledComposition

/** The content NodeController.attach composes (a composable lambda, Function2 of composer and flags). */
interface ComposeContentLambda : kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Int, Unit>

/** Compose's LazyListState (a final class), held under the copies' name. */
class LazyListStateRef(@JvmField val state: androidx.compose.foundation.lazy.LazyListState)

/** Compose's PaddingValues under the copies' name. */
interface PaddingSpec : androidx.compose.foundation.layout.PaddingValues

/** Compose's Arrangement.Vertical under the copies' name. */
interface VerticalArrangement : androidx.compose.foundation.layout.Arrangement.Vertical

/** Compose's FlingBehavior under the copies' name; a(scope, velocity) flings in the copies' scroll scope and returns the velocity left. */
interface FlingSpec : androidx.compose.foundation.gestures.FlingBehavior {
	suspend fun a(scope: PixelScrollScope, initialVelocity: Float): Float =
		object : androidx.compose.foundation.gestures.ScrollScope {
			override fun scrollBy(pixels: Float) = scope.a(pixels)
		}.run { performFling(initialVelocity) }
}

/** A clickable's semantic role (Compose's Role), or none. */
class ClickRole(val role: androidx.compose.ui.semantics.Role?)

/** Compose's Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick). */
fun clickableWith(
	modifier: androidx.compose.ui.Modifier,
	source: androidx.compose.foundation.interaction.MutableInteractionSource?,
	indication: androidx.compose.foundation.Indication?,
	enabled: Boolean,
	onClickLabel: String?,
	role: ClickRole?,
	onClick: () -> Any?,
): androidx.compose.ui.Modifier =
	modifier.clickable(source, indication, enabled, onClickLabel, role?.role) { onClick() }
