package unnamed

/** A keyed store of licence entries. */
class sensorStore(@JvmField val store: Map<Any?, Any?>)
