/*
 * Springs a value from 0 to the axis position of timeMs and scrolls by each frame's change. It
 * adds only the amount the scroll actually consumed to previousOffset.
 */
package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring

internal class ProgressAnimator(
    private val source: DraggableScrollState,
    private val timeMs: Long,
    private val previousOffset: OffsetHolder,
) {
    suspend fun run(scope: TimelineScrollScope) {
        val target = source.axisValue(timeMs)
        animate(
            initialValue = 0f,
            targetValue = target,
            animationSpec = spring(),
        ) { value, _ ->
            previousOffset.value += scope.scrollBy(value - previousOffset.value)
        }
    }
}
