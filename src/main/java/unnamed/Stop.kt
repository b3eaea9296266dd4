package unnamed

import androidx.compose.foundation.interaction.PressInteraction

/** Compose's PressInteraction.Release. */
typealias Stop = PressInteraction.Release
