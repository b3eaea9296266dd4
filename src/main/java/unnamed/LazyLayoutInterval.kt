package unnamed

/** A lazy list interval's content: a gives the item keys (null when the items have none). */
open class LazyLayoutInterval(@JvmField val a: Any?)
