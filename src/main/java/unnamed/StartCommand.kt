package unnamed

import kotlinx.coroutines.flow.SharingCommand

/** kotlinx.coroutines' SharingCommand. */
typealias StartCommand = SharingCommand
