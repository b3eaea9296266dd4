package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The settings rows of a settings repository (ChunkInvoker variant 1 re-runs it): the stored settings, each
 * row storing its one value; the flag is whether the app is licensed. What needs a track (its bests, a GPX
 * import) or the licence dialog is not named by its arguments and does nothing here.
 */
object SettingsSection {
    private fun action(block: (Any?) -> Unit) = object : Action {
        override fun invoke(p1: Any?): Any? { block(p1); return kotlin.Unit }
    }

    @Composable
    @JvmStatic
    fun render(repository: TextBoundaryNavigator, licensed: Boolean) {
        val settings by repository.settingsFlow.collectAsState(KartingSettings())
        val scope = rememberCoroutineScope()
        var customLapTime by remember { mutableStateOf("") }
        LaunchedEffect(repository) { customLapTime = repository.customLapTime.first() }
        fun store(edit: (sz) -> Unit) { scope.launch { repository.edit(edit) } }
        fun toggle(kind: Int) = action { v -> scope.launch { repository.editSettings(SettingToggle(kind, v as Boolean)) } }
        SettingsComponents.settingsContent("", settings, customLapTime, licensed, null, settings.devToolsUnlocked,
            action { m -> store { it.d(Closeables.sectorRefKey, (m as ComparisonMode).name) } },
            action { m -> store { it.d(Closeables.deltaRefKey, (m as ComparisonMode).name) } },
            action { t -> customLapTime = t as String; if (t.isBlank() || DistanceParser.parse(t) != null) store { it.d(Closeables.customLapTimeKey, t) } },
            toggle(0),
            action { u -> store { it.d(Closeables.speedUnitKey, (u as SpeedUnit).name) } },
            action { t -> store { it.d(Closeables.driverNameKey, t as String) } },
            action { t -> store { it.d(Closeables.teamNameKey, t as String) } },
            toggle(1),
            toggle(2),
            { }, { }, { },
            action { v -> store { it.d(Closeables.locationSourceModeKey, if (v as Boolean) "external_usb" else "internal") } },
            { },
            currentComposer, 0, 0x30)
    }
}
