package unnamed

import android.app.Application
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch

/**
 * The detail route: one track's screen over its TrackViewModel. The session setup panel
 * (ExportOptionsContent 1: all-time best, START SESSION = ActionReference 10), the session history
 * (SessionComposablesKt.SessionList), and the dialogs: Apex kart/session prompt (SessionSetupContent 0;
 * SKIP = ActionReference 13), delete confirmation (SessionActionsContent 0; CANCEL 14, DELETE 15) and
 * the licence dialog (SessionSetupContent 2; a key change clears the answer = 16, CLOSE 17). A session that starts capturing opens the HUD.
 */
@Composable
fun TrackDetailScreen(trackId: String, onBack: () -> Any?, onOpenHud: () -> Any?, vm: Any?) {
	val app = LocalContext.current.applicationContext as Application
	val model = vm as TrackViewModel? ?: viewModel(key = trackId) { TrackViewModel(app, trackId) }
	val track by model.trackState.collectAsState()
	val sessions by model.sessions.collectAsState()
	val unlocked by model.unlockHolder.collectAsState()
	val capturing by model.capturingState.collectAsState()
	val hasLines by model.hasTrackLinesState.collectAsState()
	val licenseOpen by model.licenseDialogOpen.collectAsState()
	val licenseResult by model.licenseActivationResult.collectAsState()
	val apexPrompt by model.apexPromptShown.collectAsState()
	val deleting by model.sessionSummaryState.collectAsState()
	// Only a capture that starts while this screen shows opens the HUD: one still running when it opens is
	// being ended (END held on the HUD), and the service clears capturing once its shutdown is done.
	var seenCapturing by remember { mutableStateOf(capturing) }
	LaunchedEffect(capturing) { if (capturing && !seenCapturing) onOpenHud(); seenCapturing = capturing }
	var showSettings by remember { mutableStateOf(false) }

	Column(Modifier.fillMaxSize().background(color(HudTheme.black)).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
		Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
			labelButtonContent("\u25c2", false, null, onBack, 0L, TextStyles.build(FontWeight.Bold, Units.sp(15), 0L, 0L, 12))
			HudText.render((track?.name ?: trackId).uppercase(), color = HudTheme.white, style = TextStyles.build(FontWeight.Bold, Units.sp(20), Units.sp(2), 0L, 8))
			labelButtonContent("SETTINGS", showSettings, null, { showSettings = !showSettings }, 0L, TextStyles.build(FontWeight.Bold, Units.sp(15), 0L, 0L, 12))
		}
		if (showSettings) SettingsScreen(model) else {
			Containers.Card(Modifier.fillMaxWidth(), content = ExportOptionsContent(ActionReference(model, 10), hasLines && !capturing, track?.bestLapMs))
			SessionComposablesKt.SessionList(
				sessions,
				unlocked,
				gm { summary -> model.viewModelScope.launch { model.exportSessionPdf(summary as SessionSummary) } },
				gm { summary -> model.viewModelScope.launch { model.exportMotecBundle(summary as SessionSummary) } },
				ClickHandler { model.viewModelScope.launch { model.exportBestLapsPdf() } },
				gm { summary -> model.sessionSummaryState.value = summary as SessionSummary },
				ActionReference(model, 8),
				currentComposer,
				0,
			)
		}
	}
	if (apexPrompt) {
		val kart = remember { mutableStateOf("") }
		val session = remember { mutableStateOf("") }
		val onStart: (Any?, Any?) -> Any? = { k, s ->
			model.apexPromptShown.value = false
			model.startLapRecording(k as String, s as String)
		}
		HudBox(SessionSetupContent(kart, session, ActionReference(model, 13), true, onStart))
	}
	deleting?.let { summary ->
		HudBox(SessionActionsContent(track?.name ?: trackId, summary, ActionReference(model, 14), ActionReference(model, 15), 0))
	}
	if (licenseOpen) {
		// A changed key drops the last answer (ActionReference 16); ACTIVATE checks the key as typed.
		val key = remember { mutableStateOf("") }
		val onKeyChange = Action { typed -> key.value = typed as String; ActionReference(model, 16).invoke() }
		HudBox(SessionSetupContent(unlocked, licenseResult, onKeyChange, ClickHandler { model.activateLicense(key.value) }, ActionReference(model, 17)))
	}
}

/** A dialog panel over the screen: content (a BoxScope body) on a dark rounded card, centred. */
@Composable
fun HudBox(content: Any) {
	Box(Modifier.fillMaxSize().background(color(HudTheme.black).copy(alpha = 0.6f)), contentAlignment = Alignment.Center) {
		Box(Modifier.padding(24.dp).background(color(HudTheme.charcoal), RoundedCornerShape(12.dp)).padding(20.dp)) {
			composableOf<@Composable BoxScope.() -> Unit>(content)()
		}
	}
}
