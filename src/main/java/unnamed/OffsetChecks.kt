package unnamed

/** Compose Offset helpers on packed offsets. */
object OffsetChecks {
	/** Offset.isSpecified: not the NaN/NaN Unspecified value. */
	@JvmStatic
	fun isOffsetValid(packed: Long): Boolean = packed and 0x7FFFFFFF7FFFFFFFL != 0x7FC000007FC00000L
}
