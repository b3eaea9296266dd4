package unnamed

/** A request for the store entry under key. */
class StoreRequest(@JvmField val key: Any?)
