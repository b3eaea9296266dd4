/*
 * Draws the licence key entry as a Compose column. Once unlocked, only a notice shows; otherwise a
 * key field and an ACTIVATE button appear. Below either, a line describes the last LicenseResult.
 * The typed key lives in local remembered state and is also passed out through onKeyChange;
 * onSubmit takes no argument, so the caller must keep the key from those calls.
 */
@file:JvmName("LicenseComposables")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * The key entry of the licence dialog: the key field (each change goes to onKeyChange), ACTIVATE
 * (onSubmit runs the check) and the check's answer to the last key.
 */
@Composable
fun LicenseBlock(unlocked: Boolean, license: LicenseResult?, onKeyChange: (String) -> Unit, onSubmit: () -> Unit) {
	// remember keeps the typed text across recompositions; it starts empty, so ACTIVATE starts
	// disabled.
	var key by remember { mutableStateOf("") }
	Column(Modifier.fillMaxWidth()) {
		if (unlocked) {
			Text("PRO is unlocked on this device.")
		} else {
			OutlinedTextField(
				value = key,
				onValueChange = { key = it; onKeyChange(it) },
				modifier = Modifier.fillMaxWidth(),
				singleLine = true,
				placeholder = { Text("64KP-XXXX-XXXX-XXXX-XX") },
			)
			// A blank or whitespace-only key keeps the button disabled.
			Button(onClick = onSubmit, enabled = key.isNotBlank(), modifier = Modifier.fillMaxWidth()) { Text("ACTIVATE") }
		}
		// The when must cover every LicenseResult subtype, so a new result type needs a message
		// here; null, meaning no check yet, shows nothing.
		when (license) {
			null -> {}
			is LicenseInfo -> Text("Key accepted: PRO unlocked.")
			LicenseMalformed -> Text("That is not an Early Access key.")
			LicenseBadChecksum -> Text("The key has a typo: its check character does not match.")
			LicenseNotFound -> Text("This key is not in the licence table.")
			LicenseBadSignature -> Text("The key's signature does not verify.")
		}
	}
}
