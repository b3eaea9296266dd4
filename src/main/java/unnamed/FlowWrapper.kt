package unnamed

import kotlinx.coroutines.flow.SharedFlow

/** A read-only view of a shared flow (asSharedFlow). */
class FlowWrapper(flow: SharedFlow<Any?>) : SharedFlow<Any?> by flow
