package unnamed

/** One sensor sample. */
class Sample(@JvmField val value: Any?)
