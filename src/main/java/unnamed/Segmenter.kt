package unnamed

/** Compose ui-text's WordIterator: a word BreakIterator over text; setPosition checks the offset. */
class Segmenter(@JvmField val text: CharSequence, @JvmField val breakIterator: Any) {
	fun setPosition(offset: Int) {
		require(offset in 0..text.length) { "Invalid offset: $offset. Valid range is [0 , ${text.length}]" }
	}
}
