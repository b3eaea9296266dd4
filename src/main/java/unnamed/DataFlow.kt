package unnamed

import kotlinx.coroutines.flow.Flow

/** A DataStore's data flow. */
class DataFlow(flow: Flow<Any?>) : Flow<Any?> by flow
