package unnamed

/** The files' name for IntRange: d is its first, e its last value. */
typealias iq = IntRange

val iq.d: Int get() = first
val iq.e: Int get() = last
