/*
 * The track's settings screen. It reads settings, licence and GPX import state from the view model
 * as Compose state and passes them to settingsContent. Row handlers are wrapped as Actions, and
 * each writes its one value to the settings repository in a coroutine. The custom lap time is kept
 * in local state so that text which cannot be parsed stays visible without being stored. While a
 * GPX import is in progress, a dialog overlays the screen, and its fields route edits back to the
 * view model.
 */
package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** A settings row's onChange as the Java rows call it. */
private fun action(block: (Any?) -> Unit) = object : Action {
    // Runs the block and returns kotlin.Unit, so the Java rows get a result from every Action
    // call.
    override fun invoke(p1: Any?): Any? { block(p1); return kotlin.Unit }
}

/** The track's settings screen: each row stores its one value; TRACK GATES picks a GPX lap for the import dialog. */
@Composable
fun SettingsScreen(vm: TrackViewModel) {
    // Each emission of these flows recomposes the screen with the new value.
    val settings by vm.settingsState.collectAsState()
    val licensed by vm.unlockHolder.collectAsState()
    val gpx by vm.gpxImportState.collectAsState()
    val scope = rememberCoroutineScope()
    var customLapTime by remember { mutableStateOf("") }
    // Loads the stored lap time once; the effect runs again only if the repository instance
    // changes, not on each recomposition.
    LaunchedEffect(vm.settingsRepository) { customLapTime = vm.settingsRepository.customLapTime.first() }
    // GetContent gives null when the picker is cancelled, and then nothing is imported.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> if (uri != null) vm.importGpx(uri) }
    // Edits run in the screen's remembered scope, so an edit still running when the screen leaves
    // composition is cancelled.
    fun store(edit: (sz) -> Unit) { scope.launch { vm.settingsRepository.edit(edit) } }
    Box(Modifier.fillMaxSize()) {
        // The custom lap time handler always updates the visible text but stores it only when it
        // is blank or DistanceParser.parse returns non-null. Location source true stores
        // "external_usb", which is the value SettingsLambda's toggle compares against; false
        // stores "internal".
        SettingsComponents.settingsContent(vm.trackId, settings, customLapTime, licensed, null, settings.devToolsUnlocked,
            action { m -> store { it.d(Closeables.sectorRefKey, (m as ComparisonMode).name) } },
            action { m -> store { it.d(Closeables.deltaRefKey, (m as ComparisonMode).name) } },
            action { t -> customLapTime = t as String; if (t.isBlank() || DistanceParser.parse(t) != null) store { it.d(Closeables.customLapTimeKey, t) } },
            action { v -> scope.launch { vm.settingsRepository.editSettings(SettingToggle(0, v as Boolean)) } },
            action { u -> store { it.d(Closeables.speedUnitKey, (u as SpeedUnit).name) } },
            action { t -> store { it.d(Closeables.driverNameKey, t as String) } },
            action { t -> store { it.d(Closeables.teamNameKey, t as String) } },
            action { v -> scope.launch { vm.settingsRepository.editSettings(SettingToggle(1, v as Boolean)) } },
            action { v -> scope.launch { vm.settingsRepository.editSettings(SettingToggle(2, v as Boolean)) } },
            { scope.launch { vm.trackRepository.updateTrackTimestamp(vm.trackId) } },
            { picker.launch("*/*") },
            { scope.launch { seedDemoHistory(vm.trackRepository, vm.sessionRepository, settings) } },
            action { v -> store { it.d(Closeables.locationSourceModeKey, if (v as Boolean) "external_usb" else "internal") } },
            { vm.openLicenseDialog() },
            currentComposer, 0, 0x30)
        // The dialog exists only while the import state is non-null; GpxField indexes 0 to 3 send
        // each field's text to setGpxField.
        gpx?.let { state ->
            val dialog = ExportSummaryHud(state, GpxField(vm, 0), GpxField(vm, 1), GpxField(vm, 2), GpxField(vm, 3),
                em { ActionReference(vm, 11).invoke() }, em { ActionReference(vm, 12).invoke() })
            // Drawn after settingsContent inside the same full-size Box, so it lies over the rows.
            HudBox { dialog.g(this, currentComposer, 0) }
        }
    }
}

/** The HUD's dialog box over the screen: a bordered dark panel; touches outside it go nowhere. */
@Composable
private fun HudBox(content: @Composable BoxScope.() -> Unit) {
    // The clickable has no indication and an empty handler, so taps on the dimmed backdrop are
    // consumed and never reach the rows beneath.
    Box(Modifier.fillMaxSize().background(colorOf(0xCC000000))
        .clickable(remember { MutableInteractionSource() }, null) {}, contentAlignment = Alignment.Center) {
        // Modifier order matters: the 24dp padding is an outer margin, background and border
        // follow the rounded shape, and the inner 20dp padding insets the content.
        Box(Modifier.padding(24.dp).fillMaxWidth().background(colorOf(HudTheme.black), RoundedCornerShape(12.dp))
            .border(2.dp, colorOf(HudTheme.gray), RoundedCornerShape(12.dp)).padding(20.dp), content = content)
    }
}

/** A GPX dialog field's onChange: TrackViewModel.setGpxField(field, text). */
class GpxField(private val vm: TrackViewModel, private val field: Int) : gm {
    /**
     * Casts the value to String, so a non-String throws ClassCastException; it returns kotlin.Unit
     * after the update.
     */
    override fun k(value: Any?): Any? { vm.setGpxField(field, value as String); return kotlin.Unit }
}
