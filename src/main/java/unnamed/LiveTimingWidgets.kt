/*
 * Renders the live-timing HUD. showHud picks a body by screen id and draws lap, g-force, map,
 * steering or race data from LapTimingState and RaceState, formatting times with the caller's
 * timeFormat. buildDemoSession fakes a leaderboard by ranking the driver's session best among five
 * fixed rival times. loadTrackMap reads a track's shape and gates from the database on the IO
 * dispatcher for the track-map screen. big and stat are the shared text blocks, and a missing
 * value shows as "--".
 */
@file:JvmName("LiveTimingWidgets")

package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import android.content.Context
import com.ralvefen.karting.db.KartingDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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

/**
 * Rival best laps in ms, ascending; rival i gets kart number 11 + 7i and the name DRIVER i+1.
 */
private val DEMO_RIVALS = longArrayOf(19_650L, 20_150L, 20_480L, 20_900L, 21_350L)

/** Ranks the driver's session best among fixed rivals around the simulator's 20 s lap. */
fun buildDemoSession(state: LapTimingState): DemoSession {
    /**
     * Null until the driver sets a session best.
     */
    val mine: Long? = state.sessionBestLapMs
    val rivals = DEMO_RIVALS.mapIndexed { i, best -> Triple("${11 + i * 7}", "DRIVER ${i + 1}", best) }
    /**
     * Each row is paired with its best for sorting; a null best sorts as Long.MAX_VALUE, so YOU
     * ranks last until a lap is set.
     */
    val all = (rivals.map { it.third to it } + (mine to Triple("1", "YOU", mine)))
        .sortedBy { it.first ?: Long.MAX_VALUE }
    /**
     * Position is rank plus one, last and best lap both take the best, and gap is best minus the
     * leader's best. Example: YOU at 20_000 ranks 2nd behind 19_650 with gap 350. YOU's gap stays
     * null while its best is null. Every row gets the driver's lap number.
     */
    val entries = all.mapIndexed { i, (best, rival) ->
        LeaderboardEntry(i + 1, rival.first, rival.second, best, best, best?.let { it - (all[0].first ?: it) }, state.lapNumber)
    }
    /**
     * YOU is always in the list, so first never throws here.
     */
    return DemoSession(entries, entries.first { it.driverName == "YOU" })
}

/** The track's shape points and its gates (each two points), as lat/lon LabeledValues; empty without a track. */
suspend fun loadTrackMap(context: Context, trackId: String?): Pair<List<Any?>, List<Any?>> = withContext(Dispatchers.IO) {
    // A null track id gives two empty lists without opening the database.
    if (trackId == null) return@withContext emptyList<Any?>() to emptyList<Any?>()
    val db = KartingDatabase.getInstance(context)
    // Each shape point becomes a LabeledValue(lat, lon) below.
    val shape = db.trackShapePointDao().let { TrackRepository(db.trackDao(), db.trackLineDao(), it).getTrackShapePoints(trackId) }
    // Each track line becomes a two-point list of its gate ends.
    val gates = db.trackLineDao().getLines(trackId).map { listOf(LabeledValue(it.gate1Lat, it.gate1Lon), LabeledValue(it.gate2Lat, it.gate2Lon)) }
    shape.map { LabeledValue(it.lat, it.lon) } to gates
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
                // Live elapsed time of the current lap, in the largest timing text.
                big(timeFormat(lap.liveLapElapsedMs), color(HudTheme.white), 72)
                // The last lap in its kind's colour, with the PR badge on an all-time best (HudContentLambda kind 2).
                val last = lap.lastLapMs
                if (last == null) {
                    stat("LAST", null, color(HudTheme.white))
                } else {
                    // An all-time best is tinted blue, a session best mint, and any other kind
                    // white.
                    val tint = when (lap.lastLapKind) {
                        LapKind.ALL_TIME_BEST -> HudTheme.accentBlue
                        LapKind.SESSION_BEST -> HudTheme.mint
                        else -> HudTheme.white
                    }
                    Text("LAST", color = color(HudTheme.silver), fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    Box { HudContentLambda(2, LapTimeDisplay(timeFormat(last), tint, lap.lastLapKind == LapKind.ALL_TIME_BEST)).invoke(this, currentComposer, 0) }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                    stat("S.BEST", lap.sessionBestLapMs?.let(timeFormat), color(HudTheme.mint))
                    stat("A.BEST", lap.allTimeBestLapMs?.let(timeFormat), color(HudTheme.accentBlue))
                }
            }
            "gforce" -> {
                // Null readings show "--"; values print with two decimals.
                stat("LAT G", lap.latG?.let { "%.2f".format(it) }, color(HudTheme.white))
                stat("LON G", lap.lonG?.let { "%.2f".format(it) }, color(HudTheme.white))
                stat("MAX", "%.2f / %.2f".format(lap.maxLatG, lap.maxLonG), color(HudTheme.silver))
                // A missing reading puts the trail's current point at 0, 0.
                ChartKt.drawGTrail(lap.gTrail, lap.latG ?: 0.0, lap.lonG ?: 0.0, Modifier, currentComposer, 0)
            }
            "minimal" -> big(deltaText(lap.liveDeltaMs), deltaColor(lap.liveDeltaMs), 120)
            "trackmap" -> {
                // The track's shape and gates from the database; HudOverlayContent variant 0 draws them.
                val context = LocalContext.current
                // produceState restarts when trackId changes and starts with two empty lists, so
                // the map draws empty until the load returns.
                val map by produceState(emptyList<Any?>() to emptyList<Any?>(), lap.trackId) { value = loadTrackMap(context, lap.trackId) }
                Box(Modifier.fillMaxWidth().height(320.dp)) { HudOverlayContent(map.first, lap, map.second).invoke(this, currentComposer, 0) }
            }
            "steering" -> {
                val angle = lap.steeringAngleDeg
                big(angle?.let { "%.0f°".format(it) } ?: "--", color(HudTheme.white), 72)
                if (angle != null) {
                    Canvas(Modifier.size(160.dp)) {
                        // Half the smaller side, so the circle fits the canvas.
                        val r = size.minDimension / 2
                        // Subtracting 90° puts 0° straight up, and positive angles turn clockwise
                        // because canvas y grows downward. Example: 90° gives 0 rad and a line
                        // pointing right.
                        val a = Math.toRadians(angle - 90)
                        drawCircle(color(HudTheme.gray), r, style = androidx.compose.ui.graphics.drawscope.Stroke(6f))
                        drawLine(color(HudTheme.accentRed), center, center + Offset((r * cos(a)).toFloat(), (r * sin(a)).toFloat()), 8f)
                    }
                }
            }
            "position", "qualifying" -> {
                // With no entry of our own, the position shows "P--".
                val mine = race.findMyEntry()
                big(mine?.position?.let { "P$it" } ?: "P--", color(HudTheme.white), 96)
                if (screenId == "position") {
                    Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                        // Offsets -1 and +1 pick the cars ahead and behind; a null gap shows "--".
                        stat("AHEAD", race.elapsedBetween(race.findRelativeEntry(-1), true)?.let { deltaText(it) }, color(HudTheme.white))
                        stat("BEHIND", race.elapsedBetween(race.findRelativeEntry(1), false)?.let { deltaText(it) }, color(HudTheme.white))
                    }
                } else {
                    // Qualifying shows the leaderboard's best lap, not the local session best.
                    stat("BEST", mine?.bestLap?.let(timeFormat), color(HudTheme.mint))
                    stat("LAST", lap.lastLapMs?.let(timeFormat), kindColor(lap.lastLapKind))
                }
            }
            else -> {
                // Any unmatched screen id lands here and shows the live delta under its label, or
                // "DELTA" when there is none.
                Text(lap.deltaLabel ?: "DELTA", color = color(HudTheme.silver), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                big(deltaText(lap.liveDeltaMs), deltaColor(lap.liveDeltaMs), 96)
                stat("LAST", lap.lastLapMs?.let(timeFormat), kindColor(lap.lastLapKind))
            }
        }
    }
}

@Composable
private fun big(text: String, tint: Color, size: Int) {
    // Centred bold text; size is taken as sp.
    Text(text, color = tint, fontSize = size.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
}

@Composable
private fun stat(label: String, value: String?, tint: Color) {
    // The label is small and silver above the value, which is drawn in its tint.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label, color = color(HudTheme.silver), fontSize = 12.sp, fontWeight = FontWeight.Bold)
        Text(value ?: "--", color = tint, fontSize = 28.sp, fontWeight = FontWeight.Bold)
    }
}

