package unnamed

import androidx.compose.foundation.interaction.PressInteraction

/** Compose's PressInteraction.Cancel. */
typealias Cancel = PressInteraction.Cancel
