package unnamed

/** The pass of pointer-event dispatch a handler reads in (Compose's PointerEventPass: Initial, Main, Final). */
typealias Dispatcher2 = androidx.compose.ui.input.pointer.PointerEventPass
