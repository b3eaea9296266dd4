package unnamed

import kotlinx.coroutines.channels.Channel

/** A coroutine channel (kotlinx.coroutines.channels.Channel); n sends an element without suspending (trySend). */
interface j8 : Channel<Any?> {
	fun n(element: Any?): Any? = trySend(element)
}
