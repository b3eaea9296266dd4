package unnamed

/** The predicate of a takeWhile-style flow operator. */
fun interface ValuePredicate {
	suspend fun matches(value: Any?): Boolean
}
