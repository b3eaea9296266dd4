package unnamed

import androidx.compose.foundation.interaction.PressInteraction

/** Compose's PressInteraction.Press. */
typealias Frame = PressInteraction.Press
