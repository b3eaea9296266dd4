package unnamed

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

/** The colour space of a colour (Color.colorSpace), as PainterProvider keys its converter on it. */
data class PackedColor(@JvmField val space: ColorSpace) {
	companion object {
		@JvmStatic
		fun of(color: Long): PackedColor = PackedColor(Color(color.toULong()).colorSpace)
	}
}

/** spring() with default arguments: mask bit 0 keeps the default damping ratio (1), bit 2 leaves no visibility threshold; the stiffness is the default 1500. */
object WeightedSpecFactory {
	@JvmStatic
	fun weightedSpecOf(dampingRatio: Float, visibilityThreshold: Any?, mask: Int): WeightedSpec =
		WeightedSpec(if (mask and 1 != 0) 1f else dampingRatio, 1500f, if (mask and 4 != 0) null else visibilityThreshold)
}

/** Color.VectorConverter's colour to vector half (a boxed ColorUtils to an AnimationVector4D). */
object ColorToVector {
	@JvmField val INSTANCE: gm = gm { value -> Color.VectorConverter(androidx.compose.ui.graphics.colorspace.ColorSpaces.Srgb).convertToVector(Color((value as ColorUtils).value.toULong())) }
}

/** Color.VectorConverter's vector to colour half, into the colour space given (kind 5). */
class ColorMapper(private val kind: Int, private val color: PackedColor) : gm {
	override fun k(value: Any?): Any? = ColorUtils(Color.VectorConverter(color.space).convertFromVector(value as AnimationVector4D).value.toLong())
}

/** The animated colour PainterProvider returns (a State of the boxed colour). */
class AnimatedColor(private val state: State<ColorUtils>) : State<ColorUtils> by state

/** animateValueAsState for a boxed colour, with spec's spring (damping ratio, stiffness, visibility threshold). */
object AnimatedColorFactory {
	@JvmStatic
	@Composable
	@Suppress("UNCHECKED_CAST")
	fun create(target: ColorUtils, converter: AnimationTiming, spec: WeightedSpec, label: String, finishedListener: ((ColorUtils) -> Unit)?): AnimatedColor =
		AnimatedColor(animateValueAsState(target, converter as TwoWayConverter<ColorUtils, AnimationVector4D>, spring(spec.minScale, spec.maxScale, spec.key as ColorUtils?), null, label, finishedListener))
}
