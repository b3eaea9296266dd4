/*
 * Each class keeps one chart composable's arguments and changed flags, and as a (Composer, Int)
 * function re-enters that composable with them when Compose runs it.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The restart blocks of ChartKt's composables: each calls its function again with the same arguments. */
class GTrailUpdate(
    private val gTrail: List<*>,
    private val x: Double,
    private val y: Double,
    private val modifier: Modifier,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed argument Compose passes in is ignored; the saved flags, with bit 0 set, are
     * handed on instead.
     */
    override fun invoke(composer: Composer, changed: Int) =
        ChartKt.drawGTrail(gTrail, x, y, modifier, composer, ChangedFlags.updateChangedFlags(flags or 1))
}

class DotUpdate(private val x: Double, private val y: Double, private val size: Float, private val color: Long, private val flags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        ChartKt.drawDot(x, y, size, color, composer, ChangedFlags.updateChangedFlags(flags or 1))
}
