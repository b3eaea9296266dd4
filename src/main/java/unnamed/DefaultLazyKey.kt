package unnamed

/** The key of a lazy list item that has no key of its own (Compose's DefaultLazyKey). */
data class DefaultLazyKey(val index: Int)
