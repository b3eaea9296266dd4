package unnamed

/** A cold stream of values (kotlinx.coroutines.flow.Flow). */
typealias StreamSource = kotlinx.coroutines.flow.Flow<Any?>

/** What takes each value of a stream (kotlinx.coroutines.flow.FlowCollector). */
typealias StreamConsumer = kotlinx.coroutines.flow.FlowCollector<Any?>
