/*
 * Compose screens for first-run setup and the language notice. LanguageSetup puts a title above a
 * HudContentLambda options block and forwards the chosen value to onLanguageSelected.
 * SetupScreen's CONTINUE calls onFinish and is disabled while importing. When a pending action
 * exists, SetupScreen also shows its message and an OK button that calls onClearPending.
 * LanguageNotice pins the current language and an OK button to the bottom of the screen.
 */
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
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

/** First run: the language choice. */
@Composable
fun LanguageSetup(onLanguageSelected: (Any?) -> Any?) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("LANGUAGE / TAAL", fontSize = 24.sp)
        // the options: HudContentLambda kind 1 (English, Dutch through DbQueryUtil.languageOption)
        val options = HudContentLambda(1, object : Action {
            // Wraps the callback as an Action, so the kind-1 content can pass the picked option
            // straight back to the caller.
            override fun invoke(p1: Any?): Any? = onLanguageSelected(p1)
        })
        // The options are invoked directly in this Box's scope with changed flags 0, so no
        // argument is marked as known.
        Box(Modifier.fillMaxWidth()) { options.invoke(this, currentComposer, 0) }
    }
}

/** First run: the setup screen; CONTINUE finishes it. */
@Composable
fun SetupScreen(importing: Boolean, pending: PendingAction?, onFinish: (Any?) -> Any?, onClearPending: () -> Any?) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("SETUP", fontSize = 24.sp)
        Text("Lap times come from GPS: keep location on while you drive.")
        if (importing) Text("…")
        // onFinish always receives null. Keeping the button disabled while importing stops setup
        // from finishing mid-import.
        Button(onClick = { onFinish(null) }, enabled = !importing) { Text("CONTINUE") }
        if (pending != null) {
            Text(pending.message)
            Button(onClick = { onClearPending() }) { Text("OK") }
        }
    }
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
            // Locale.ROOT keeps the uppercasing independent of the device locale; for example, a
            // Turkish locale would otherwise turn i into a dotted capital.
            Text("LANGUAGE: " + language.label.uppercase(Locale.ROOT))
            Button(onClick = { onDismiss() }) { Text("OK") }
        }
    }
}
