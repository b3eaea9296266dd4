package unnamed

/** One interval of an interval list: its first index a, its item count b and its content c. */
class IntervalListEntry(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: LazyLayoutInterval)
