package unnamed

import androidx.compose.foundation.gestures.PressGestureScope

/** The scope of a press gesture (PressGestureScope). */
interface PressScope : PressGestureScope
