package unnamed

/** What an ObjectSequence walks: its items by position. */
fun interface SourceRange {
	fun get(index: Int): Any?
}

/** ObjectSequence only checks that one is given. */
interface Guard

/** The way an ObjectSequence is walked, handed to each of its iterators. */
interface IterationMode

/** Walks the first size items of source in order, a new one for each ObjectSequence.iterator(). */
class ObjectSequenceIterator(
	private val source: SourceRange,
	private val size: Int,
	guard: Guard?,
	mode: IterationMode,
) : Iterator<Any?> {
	private var index = 0

	override fun hasNext(): Boolean = index < size

	override fun next(): Any? {
		if (!hasNext()) throw NoSuchElementException()
		return source.get(index++)
	}
}
