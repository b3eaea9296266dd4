package unnamed

/** The files' name for kotlin's Lazy. */
typealias oQ = Lazy<*>
