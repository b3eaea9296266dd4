package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.cos

/** The click of language option [index] (0 English, 1 Dutch): hands that language to onSelect. */
class LanguagePick(private val index: Int, private val onSelect: Action) : ClickHandler {
    override fun invoke(): Any? = onSelect.invoke(if (index == 0) AppLanguage.ENGLISH else AppLanguage.DUTCH)
}

/** The HUD's big lap time: its text, colour (a packed Color) and whether it is a personal record. */
class LapTimeDisplay(@JvmField val text: String, @JvmField val color: Long, @JvmField val personalRecord: Boolean)

/** One language to choose: its name, the whole row clickable. */
@Composable
fun languageOption(language: AppLanguage, onClick: ClickHandler) {
    Text(
        language.label,
        Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(vertical = 14.dp),
        color = color(HudTheme.white),
        fontSize = 20.sp,
        style = TextStyles.spaced(HudFonts.value, ComposeUtils.sp(20), ComposeUtils.sp(1)),
    )
}

/** Modifier.heightIn in dp (NaN: no bound). */
fun heightInDp(modifier: Modifier, min: Float, max: Float) = modifier.heightIn(min.dp, max.dp)

/** BoxWithConstraintsScope.maxWidth in dp. */
fun maxWidthDp(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

/**
 * The track map: the track's shape points (lat/lon LabeledValues) as a line fitted into the card, each overlay
 * (a list of such points, e.g. a gate) over it, and the current position as a dot.
 */
@Composable
fun trackMapCard(points: List<*>, overlays: List<*>, center: LabeledValue<*, *>?, modifier: Modifier) {
    fun latLon(p: Any?) = (p as LabeledValue<*, *>).let { (it.first as Number).toDouble() to (it.second as Number).toDouble() }
    val shape = points.map(::latLon)
    Canvas(modifier) {
        val midLat = shape.sumOf { it.first } / shape.size
        // Longitude degrees shrink with the cosine of the latitude.
        val k = cos(Math.toRadians(midLat))
        val minX = shape.minOf { it.second } * k
        val maxY = shape.maxOf { it.first }
        val spanX = shape.maxOf { it.second } * k - minX
        val spanY = maxY - shape.minOf { it.first }
        val scale = (minOf(size.width / spanX.coerceAtLeast(1e-9), size.height / spanY.coerceAtLeast(1e-9)) * 0.9).toFloat()
        val left = (size.width - spanX.toFloat() * scale) / 2
        val top = (size.height - spanY.toFloat() * scale) / 2
        fun at(p: Pair<Double, Double>) = Offset(left + ((p.second * k - minX) * scale).toFloat(), top + ((maxY - p.first) * scale).toFloat())
        fun line(ps: List<Pair<Double, Double>>, tint: Long, width: Float) =
            ps.zipWithNext { a, b -> drawLine(color(tint), at(a), at(b), width, StrokeCap.Round) }
        line(shape + shape.first(), HudTheme.silver, 6f)
        for (overlay in overlays) line((overlay as List<*>).map(::latLon), HudTheme.accentRed, 4f)
        if (center != null) drawCircle(color(HudTheme.white), 10f, at(latLon(center)))
    }
}

/** The HUD's text button: filled in [color] (the accent when 0) when [filled], else outlined. */
object HudButtons {
    @JvmStatic
    @Composable
    fun HudButton(
        text: String, filled: Boolean, modifier: Modifier?, onClick: () -> Any?, compact: Boolean = false, color: Long = 0L,
        contentColor: Long = 0L, borderColor: Long = 0L, style: TextStyle, height: Float = 0f, corner: Float = 0f,
        icon: Any? = null, trailing: Any? = null,
    ) {
        val tint = if (color != 0L) color else HudTheme.accentBlue
        val shape = RoundedCornerShape((if (corner > 0f) corner else 8f).dp)
        val base = (modifier ?: Modifier).heightIn(min = (if (height > 0f) height else if (compact) 36f else 48f).dp)
        val box = if (filled) base.background(color(tint), shape) else base.border(2.dp, color(if (borderColor != 0L) borderColor else HudTheme.gray), shape)
        Box(box.clickable { onClick() }, contentAlignment = Alignment.Center) {
            Text(text, color = color(if (contentColor != 0L) contentColor else HudTheme.white), style = style)
        }
    }
}

