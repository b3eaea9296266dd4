package unnamed

import java.nio.charset.Charset

object C9 {
	/** The charset of the licence table's magic bytes. */
	@JvmField
	val b: Charset = Charsets.US_ASCII
}
