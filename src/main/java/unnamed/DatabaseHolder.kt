package unnamed

import com.ralvefen.karting.db.KartingDatabase_Impl

/** A DAO of the Karting database: holds the database its queries run on. */
open class DatabaseHolder(@JvmField val database: Any?) {
	val db: KartingDatabase_Impl
		get() = database as KartingDatabase_Impl

	/** The entries a PeakSelector takes its peak over (an ArrayList of ChartEntry). */
	@JvmField var entries: Any? = null

	/** The paragraph intrinsics ParagraphCache keeps (MultiParagraphIntrinsics), when made as one. */
	@JvmField var intrinsics: androidx.compose.ui.text.MultiParagraphIntrinsics? = null

	/** The provider font request FontRequestLoader fetches (androidx core's FontRequest), when made as one. */
	@JvmField var fontRequest: androidx.core.provider.FontRequest? = null

	/** That request's id (provider authority, package and query): the stem of its font cache key. */
	@JvmField var authority: Any? = null

	constructor(text: androidx.compose.ui.text.AnnotatedString, style: androidx.compose.ui.text.TextStyle, placeholders: List<*>, density: Semantics, resolver: FontFamilyResolver) : this(null) {
		intrinsics = paragraphIntrinsics(text, style, placeholders, density, resolver)
	}

	/** The paragraphs' width laid out on one line (maxIntrinsicWidth). */
	fun getIntrinsicWidth(): Float = intrinsics!!.maxIntrinsicWidth

	/** Whether fonts resolved since the intrinsics were measured (hasStaleResolvedFonts). */
	fun isStale(): Boolean = intrinsics!!.hasStaleResolvedFonts
}
