package unnamed

import androidx.compose.foundation.interaction.Interaction

/** Compose's Interaction. */
typealias Event = Interaction
