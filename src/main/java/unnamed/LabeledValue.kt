package unnamed

/** A pair of two values (the files' name for kotlin.Pair). */
data class LabeledValue<out A, out B>(@JvmField val first: A, @JvmField val second: B)
