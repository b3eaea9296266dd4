package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.Locale

/** First run: the language choice. */
@Composable
fun LanguageSetup(onLanguageSelected: (Any?) -> Any?) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("LANGUAGE / TAAL", fontSize = 24.sp)
        // placeholder until HudContentLambda compiles: its kind 1 (HudContentLambda(1, onLanguageSelected)) lays out these options
        for (language in AppLanguage.all) LanguageOption(language) { onLanguageSelected(language) }
    }
}

/** One language to choose (DbQueryUtil.languageOption). */
@Composable
fun LanguageOption(language: AppLanguage, onClick: () -> Any?) {
    Text(
        language.label,
        Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 14.dp),
        fontSize = 20.sp,
    )
}

/** First run: the setup screen; CONTINUE finishes it. */
@Composable
fun SetupScreen(importing: Boolean, pending: PendingAction?, onFinish: (Any?) -> Any?, onClearPending: () -> Any?) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("SETUP", fontSize = 24.sp)
        Text("Lap times come from GPS: keep location on while you drive.")
        if (importing) Text("…")
        Button(onClick = { onFinish(null) }, enabled = !importing) { Text("CONTINUE") }
        if (pending != null) {
            Text(pending.message)
            Button(onClick = { onClearPending() }) { Text("OK") }
        }
    }
}

/** The home route: the track list; choosing a track calls onNavigate with its id. */
@Composable
fun HomeScreen(onNavigate: (Any?) -> Any?, vm: TrackSelectorViewModel?) {
    // placeholder until AppUtilsKt compiles: AppUtilsKt.trackSelector(onNavigate, vm) with trackItem rows
    val model = vm ?: viewModel<TrackSelectorViewModel>()
    val tracks by model.tracks.collectAsState(emptyList())
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("SELECT TRACK")
        for (track in tracks.filter { it.id != "test_loop" }) {
            Text(
                track.name.uppercase(Locale.ROOT),
                Modifier.fillMaxWidth().clickable { onNavigate(track.id) }.padding(vertical = 12.dp),
                fontSize = 20.sp,
            )
        }
    }
}

/** The detail route: one track's screen (the track package's screen joins here). */
@Composable
fun DetailScreen(trackId: String, onBack: () -> Any?, onStart: () -> Any?, vm: Any?) {
    // placeholder until the track screen compiles
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(trackId)
        Button(onClick = { onStart() }) { Text("START SESSION") }
        Button(onClick = { onBack() }) { Text("BACK") }
    }
}

/** The item route: the live HUD of a session on trackId (the HUD package's screen joins here). */
@Composable
fun ItemScreen(trackId: String, onBack: () -> Any?, vm: Any?) {
    // placeholder until TimingUi.showTimingScreen compiles
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text("LIVE $trackId")
        Button(onClick = { onBack() }) { Text("BACK") }
    }
}

/** The prompt over the routes: a newer version (AppUtilsKt.updateDialog). */
@Composable
fun PromptDialog(prompt: Prompt, onDismiss: () -> Any?) {
    // placeholder until AppUtilsKt compiles: AppUtilsKt.updateDialog(prompt, onDismiss)
    Column { Text("UPDATE AVAILABLE " + prompt.version); Button(onClick = { onDismiss() }) { Text("LATER") } }
}

/** Which language the app shows, until dismissed. */
@Composable
fun LanguageNotice(language: AppLanguage, onDismiss: () -> Any?) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Row(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("LANGUAGE: " + language.label.uppercase(Locale.ROOT))
            Button(onClick = { onDismiss() }) { Text("OK") }
        }
    }
}
