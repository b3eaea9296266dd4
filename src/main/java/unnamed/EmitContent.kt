package unnamed

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

/**
 * The determinate Material3 linear progress indicator, with colours as packed longs, the stroke
 * cap as its int value and the gap in dp.
 */
object EmitContent {
    @JvmStatic
    @Composable
    fun render(
        progress: ClickHandler,
        modifier: Modifier,
        color: Long,
        trackColor: Long,
        strokeCap: Int,
        gapSize: Float,
        drawStopIndicator: Action,
    ) {
        LinearProgressIndicator(
            progress = { progress.invoke() as Float },
            modifier = modifier,
            color = Color(color.toULong()),
            trackColor = Color(trackColor.toULong()),
            strokeCap = when (strokeCap) {
                1 -> StrokeCap.Round
                2 -> StrokeCap.Square
                else -> StrokeCap.Butt
            },
            gapSize = Dp(gapSize),
            drawStopIndicator = { drawStopIndicator.invoke(this) },
        )
    }
}
