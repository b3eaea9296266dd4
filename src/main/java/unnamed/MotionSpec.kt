package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

/** An animation preset AnimationSpecs holds: a Compose AnimationSpec<Float> under the name the files use. */
class MotionSpec(spec: AnimationSpec<Float>) : AnimationSpec<Float> by spec

/** The presets AnimationSpecs copies: short, default (300 ms) and long tweens, a bouncy spring, a linear tween. */
object SpecDefaults {
	@JvmField val fast = MotionSpec(tween(150))
	@JvmField val normal = MotionSpec(tween(300))
	@JvmField val slow = MotionSpec(tween(500))
	@JvmField val bounce = MotionSpec(spring(dampingRatio = Spring.DampingRatioMediumBouncy))
	@JvmField val linear = MotionSpec(tween(300, easing = LinearEasing))
}
