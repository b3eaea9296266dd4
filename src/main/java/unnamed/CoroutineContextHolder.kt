package unnamed

/** The scope of a pointer-input handler that awaits pointer events (Compose's AwaitPointerEventScope). */
typealias CoroutineContextHolder = androidx.compose.ui.input.pointer.AwaitPointerEventScope
