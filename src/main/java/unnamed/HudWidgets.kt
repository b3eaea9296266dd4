package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/** Colour of the Apex status banner. */
enum class StatusColor { GREEN, YELLOW, RED }

/** The Apex status banner: its colour and text. */
data class StatusBanner(@JvmField val color: StatusColor, @JvmField val text: String)

/** The HUD screens in their default order, and the ids shown without demo mode or dev tools. */
object HudScreens {
    @JvmField
    val screens: List<HudScreenMeta> = listOf(
        HudScreenMeta("delta", "DELTA", "Live delta to the chosen reference"),
        HudScreenMeta("timing", "TIMING", "Lap time, last, session and all-time best"),
        HudScreenMeta("gforce", "G-FORCE", "Lateral and longitudinal g with trail"),
        HudScreenMeta("minimal", "MINIMAL", "The delta only, as large as possible"),
        HudScreenMeta("trackmap", "TRACK MAP", "Your position on the track"),
        HudScreenMeta("steering", "STEERING", "Steering angle"),
        HudScreenMeta("position", "POSITION", "Position and gaps from Apex timing"),
        HudScreenMeta("qualifying", "QUALIFYING", "Position and best lap from Apex timing"),
    )

    @JvmField
    val deltaKeys: Set<String> = setOf("delta", "timing", "gforce", "minimal")
}

/** The digits of a session name ("Heat 12" gives "12"), or null. */
object SessionNames {
    @JvmStatic
    fun extractNumber(name: String): String? = Regex("\\d+").find(name)?.value
}

object Numbers {
    @JvmStatic
    fun toIntOrNull(text: String): Int? = text.toIntOrNull()
}

/** The HUD's lap time format: 83456 ms is "1:23.456". */
object DefaultTimeFormat {
    private val format: (Long) -> String = { ms -> lapTime(ms) }

    @JvmStatic
    fun get(): (Long) -> String = format
}

fun lapTime(ms: Long): String {
    val abs = abs(ms)
    return (if (ms < 0) "-" else "") + "${abs / 60000}:${(abs / 1000 % 60).toString().padStart(2, '0')}.${(abs % 1000).toString().padStart(3, '0')}"
}

/** A delta in seconds with sign and two decimals: -1234 ms is "-1.23". */
fun deltaText(ms: Long?): String = if (ms == null) "--" else (if (ms >= 0) "+" else "-") + "%d.%02d".format(abs(ms) / 1000, abs(ms) % 1000 / 10)

internal fun deltaColor(ms: Long?) = when {
    ms == null -> color(HudTheme.white)
    ms <= 0 -> color(HudTheme.mint)
    else -> color(HudTheme.accentRed)
}

internal fun kindColor(kind: LapKind?) = when (kind) {
    LapKind.ALL_TIME_BEST -> color(HudTheme.accentBlue)
    LapKind.SESSION_BEST -> color(HudTheme.mint)
    else -> color(HudTheme.white)
}

/** Material Text with the parameters of Text(...) the Java files pass; colour and sizes as packed longs. */
object HudText {
    @Composable
    @JvmStatic
    fun render(
        text: String,
        modifier: Modifier? = null,
        color: Long = HudTheme.white,
        fontSize: Long = 0L,
        fontStyle: Any? = null,
        fontWeight: FontWeight? = null,
        fontFamily: Any? = null,
        letterSpacing: Long = 0L,
        textDecoration: Any? = null,
        textAlign: Any? = null,
        lineHeight: Long = 0L,
        overflow: Int = 0,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: Any? = null,
        style: TextStyle = TextStyle.Default,
    ) {
        Text(text, modifier ?: Modifier, color = color(color), fontWeight = fontWeight, textAlign = textAlign as TextAlign?, softWrap = softWrap, maxLines = maxLines, minLines = minLines, style = style)
    }
}

/**
 * A labelled HUD cell: a small label over its value (content), on a rounded dark tile.
 * Colours are packed longs; 0 takes the theme's.
 */
@Composable
fun labelText(
    label: String,
    modifier: Modifier = Modifier,
    background: Long = 0L,
    shape: Shape? = null,
    labelColor: Long = 0L,
    borderColor: Long = 0L,
    labelSize: Float = 11f,
    cornerRadius: Float = 9f,
    padding: PaddingValues? = null,
    contentAlignment: Alignment.Horizontal? = null,
    content: @Composable () -> Unit,
) {
    val tileShape = shape ?: RoundedCornerShape(cornerRadius.dp)
    var tile = modifier.background(color(if (background != 0L) background else HudTheme.charcoal), tileShape)
    if (borderColor != 0L) tile = tile.border(1.dp, color(borderColor), tileShape)
    // Plain text lines, not the theme's body line height, so that label and value fit a fixed-height tile.
    CompositionLocalProvider(LocalTextStyle provides TextStyle.Default) {
        Column(
            tile.padding(padding ?: PaddingValues(horizontal = 10.dp, vertical = 6.dp)),
            horizontalAlignment = contentAlignment ?: Alignment.Start,
        ) {
            Text(label, color = color(if (labelColor != 0L) labelColor else HudTheme.silver), fontSize = labelSize.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
            content()
        }
    }
}

/** The three sector cells under the HUD: live progress, completed delta with its best colour, or pending. */
@Composable
fun sectorCells(sectors: List<*>, modifier: Modifier?) {
    Row((modifier ?: Modifier).fillMaxWidth().height(56.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (item in sectors) {
            val sector = item as SectorState
            val text = when (sector.status) {
                SectorStatus.LIVE -> sector.elapsedMs?.let { lapTime(it) } ?: "--"
                SectorStatus.COMPLETED -> sector.deltaNanos?.let { deltaText(it) } ?: "OK"
                SectorStatus.PENDING -> "--"
            }
            val tint = if (sector.status == SectorStatus.COMPLETED) kindColor(sector.sectorStatus) else color(HudTheme.white)
            Column(
                Modifier.weight(1f).fillMaxSize().background(color(HudTheme.darkGray), RoundedCornerShape(9.dp)).padding(6.dp),
            ) {
                Text("S${sector.gate + 1}", color = color(HudTheme.silver), fontSize = 11.sp)
                Text(text, color = tint, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                val fraction = sector.fraction
                if (sector.status == SectorStatus.LIVE && fraction != null) {
                    Canvas(Modifier.fillMaxWidth().height(3.dp)) {
                        drawRect(color(HudTheme.accentBlue), size = size.copy(width = size.width * fraction.toFloat().coerceIn(0f, 1f)))
                    }
                }
            }
        }
    }
}

/** The live speed, whole units, large and centred. */
@Composable
fun speedReadout(speed: Double, modifier: Modifier) {
    Text("%.0f".format(speed), modifier, color = color(HudTheme.white), fontSize = 96.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
}

/** The lap flash: a finished best lap shown large for three seconds, with the position on the qualifying screen. */
@Composable
fun lapFlash(flash: FlashState?, position: Int?) {
    if (flash == null || System.currentTimeMillis() - flash.createdAt > 3000L) return
    Box(Modifier.fillMaxSize().background(kindColor(flash.kind).copy(alpha = 0.85f)), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(if (flash.kind == LapKind.ALL_TIME_BEST) "ALL-TIME BEST" else "SESSION BEST", color = color(HudTheme.black), fontSize = 28.sp, fontWeight = FontWeight.Bold)
            Text(lapTime(flash.lapMs), color = color(HudTheme.black), fontSize = 64.sp, fontWeight = FontWeight.Bold)
            if (position != null) Text("P$position", color = color(HudTheme.black), fontSize = 40.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/** The start-light overlay: a red frame over the screen while the light is out. */
@Composable
fun lightOverlay(visible: Boolean) {
    if (visible) Box(Modifier.fillMaxSize().border(12.dp, color(HudTheme.accentRed)))
}

object BadgeUi {
    /** The Apex status banner, when there is one. */
    @Composable
    @JvmStatic
    fun showBanner(banner: StatusBanner?, modifier: Modifier) {
        if (banner == null) return
        val tint = when (banner.color) {
            StatusColor.GREEN -> color(HudTheme.mint)
            StatusColor.YELLOW -> Color(0xFFFFC83D)
            StatusColor.RED -> color(HudTheme.accentRed)
        }
        Text(
            banner.text,
            modifier.padding(8.dp).background(tint, RoundedCornerShape(6.dp)).padding(horizontal = 10.dp, vertical = 4.dp),
            color = color(HudTheme.black),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

