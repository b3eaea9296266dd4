package unnamed

/** A row of the `track` table: one track of the catalogue with its all-time bests. */
data class TrackInfo(
	@JvmField val id: String,
	@JvmField val name: String,
	@JvmField val location: String,
	@JvmField val country: String,
	@JvmField val type: String,
	@JvmField val length: Int,
	@JvmField val created: Long = 0L,
	@JvmField val lastUsed: Long = 0L,
	@JvmField val bestLapMs: Long? = null,
	@JvmField val bestLapSector0Ms: Long? = null,
	@JvmField val bestLapSector1Ms: Long? = null,
	@JvmField val bestLapSector2Ms: Long? = null,
	@JvmField val bestSector0Ms: Long? = null,
	@JvmField val bestSector1Ms: Long? = null,
	@JvmField val bestSector2Ms: Long? = null,
	@JvmField val label: String? = null,
	@JvmField val ratio0: Double? = null,
	@JvmField val ratio1: Double? = null,
	@JvmField val ratio2: Double? = null,
	@JvmField val ratiosLabel: String? = null,
)
