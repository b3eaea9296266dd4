package unnamed

import androidx.compose.foundation.layout.WindowInsets

/** The window insets a padding modifier keeps clear (as.k). */
class uh(@JvmField val kind: Int, @JvmField val insets: WindowInsets)
