package unnamed

/** A kotlin.Lazy under the name the files read it by. */
class LazyHolder(lazy: Lazy<Any?>) : Lazy<Any?> by lazy
