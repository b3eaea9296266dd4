@file:JvmName("LiveTimingWidgets")

package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.cos
import kotlin.math.sin

/** A demo leaderboard around the simulated driver (demo mode has no Apex server). */
class DemoSession(@JvmField val entries: List<LeaderboardEntry>, @JvmField val myEntry: LeaderboardEntry)

private val DEMO_RIVALS = longArrayOf(19_650L, 20_150L, 20_480L, 20_900L, 21_350L)

/** Ranks the driver's session best among fixed rivals around the simulator's 20 s lap. */
fun buildDemoSession(state: LapTimingState): DemoSession {
    val mine = state.sessionBestLapMs
    val rivals = DEMO_RIVALS.mapIndexed { i, best -> Triple("${11 + i * 7}", "DRIVER ${i + 1}", best) }
    val all = (rivals.map { it.third to it } + (mine to Triple("1", "YOU", mine)))
        .sortedBy { it.first ?: Long.MAX_VALUE }
    val entries = all.mapIndexed { i, (best, rival) ->
        LeaderboardEntry(i + 1, rival.first, rival.second, best, best, best?.let { it - (all[0].first ?: it) }, state.lapNumber)
    }
    return DemoSession(entries, entries.first { it.driverName == "YOU" })
}

/** The HUD body of screen [screenId]. */
@Composable
fun showHud(
    screenId: String,
    lap: LapTimingState,
    race: RaceState,
    driverNames: List<*>,
    kartNumbers: List<*>,
    onEnd: ClickHandler,
    lightActive: Boolean,
    locked: Boolean,
    onToggleLock: ClickHandler,
    timeFormat: (Long) -> String,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        when (screenId) {
            "timing" -> {
                big(timeFormat(lap.liveLapElapsedMs), color(HudTheme.white), 72)
                Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                    stat("LAST", lap.lastLapMs?.let(timeFormat), kindColor(lap.lastLapKind))
                    stat("S.BEST", lap.sessionBestLapMs?.let(timeFormat), color(HudTheme.mint))
                    stat("A.BEST", lap.allTimeBestLapMs?.let(timeFormat), color(HudTheme.accentBlue))
                }
            }
            "gforce" -> {
                stat("LAT G", lap.latG?.let { "%.2f".format(it) }, color(HudTheme.white))
                stat("LON G", lap.lonG?.let { "%.2f".format(it) }, color(HudTheme.white))
                stat("MAX", "%.2f / %.2f".format(lap.maxLatG, lap.maxLonG), color(HudTheme.silver))
                gTrail(lap.gTrail)
            }
            "minimal" -> big(deltaText(lap.liveDeltaMs), deltaColor(lap.liveDeltaMs), 120)
            "trackmap" -> {
                val lat = lap.liveLat
                val lon = lap.liveLon
                if (lat == null || lon == null) {
                    Text("NO MAP DATA FOR THIS TRACK", color = color(HudTheme.silver), fontSize = 18.sp)
                } else {
                    stat("POSITION", "%.5f, %.5f".format(lat, lon), color(HudTheme.white))
                }
            }
            "steering" -> {
                val angle = lap.steeringAngleDeg
                big(angle?.let { "%.0f°".format(it) } ?: "--", color(HudTheme.white), 72)
                if (angle != null) {
                    Canvas(Modifier.size(160.dp)) {
                        val r = size.minDimension / 2
                        val a = Math.toRadians(angle - 90)
                        drawCircle(color(HudTheme.gray), r, style = androidx.compose.ui.graphics.drawscope.Stroke(6f))
                        drawLine(color(HudTheme.accentRed), center, center + Offset((r * cos(a)).toFloat(), (r * sin(a)).toFloat()), 8f)
                    }
                }
            }
            "position", "qualifying" -> {
                val mine = race.findMyEntry()
                big(mine?.position?.let { "P$it" } ?: "P--", color(HudTheme.white), 96)
                if (screenId == "position") {
                    Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                        stat("AHEAD", race.elapsedBetween(race.findRelativeEntry(-1), true)?.let { deltaText(it) }, color(HudTheme.white))
                        stat("BEHIND", race.elapsedBetween(race.findRelativeEntry(1), false)?.let { deltaText(it) }, color(HudTheme.white))
                    }
                } else {
                    stat("BEST", mine?.bestLap?.let(timeFormat), color(HudTheme.mint))
                    stat("LAST", lap.lastLapMs?.let(timeFormat), kindColor(lap.lastLapKind))
                }
            }
            else -> {
                Text(lap.deltaLabel ?: "DELTA", color = color(HudTheme.silver), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                big(deltaText(lap.liveDeltaMs), deltaColor(lap.liveDeltaMs), 96)
                stat("LAST", lap.lastLapMs?.let(timeFormat), kindColor(lap.lastLapKind))
            }
        }
    }
}

@Composable
private fun big(text: String, tint: Color, size: Int) {
    Text(text, color = tint, fontSize = size.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
}

@Composable
private fun stat(label: String, value: String?, tint: Color) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label, color = color(HudTheme.silver), fontSize = 12.sp, fontWeight = FontWeight.Bold)
        Text(value ?: "--", color = tint, fontSize = 28.sp, fontWeight = FontWeight.Bold)
    }
}

/** The g-force trail: older points fainter, values clamped to ±2 g. */
@Composable
private fun gTrail(trail: List<*>) {
    Canvas(Modifier.size(184.dp).border(2.dp, color(HudTheme.darkGray))) {
        val scale = size.minDimension * 0.23f
        trail.forEachIndexed { i, item ->
            val point = item as DoublePair
            val x = (point.x ?: 0.0).coerceIn(-2.0, 2.0).toFloat()
            val y = (point.y ?: 0.0).coerceIn(-2.0, 2.0).toFloat()
            val alpha = if (i == trail.size - 1) 1f else 0.45f * (i + 1) / trail.size
            drawCircle(color(HudTheme.white).copy(alpha = alpha), if (i == trail.size - 1) 8.dp.toPx() else 3.dp.toPx(), center + Offset(x * scale, -y * scale))
        }
    }
}

