package unnamed

/** How reliable the location source's fixes are; GOOD sources get the short fix-gap limits. */
enum class LocationQuality { GOOD, POOR }

typealias HealthLevel = LocationQuality
typealias GpsQuality = LocationQuality

/** Best status of a finished lap or sector. */
enum class LapKind { PLAIN, SESSION_BEST, ALL_TIME_BEST }

typealias BestStatus = LapKind
typealias BestKind = LapKind

/** Progress of one sector cell on the HUD. */
enum class SectorStatus { PENDING, LIVE, COMPLETED }

typealias LapState = SectorStatus
typealias LapStatus = SectorStatus
typealias GateStatus = SectorStatus

/** A finished lap that earned a best status, shown as a flash on the HUD from createdAt on. */
data class FlashState(
    @JvmField val lapMs: Long,
    @JvmField val kind: LapKind,
    @JvmField val createdAt: Long,
)

typealias RecordAlert = FlashState
typealias FlashEvent = FlashState

/**
 * One sector cell of the HUD: sector [gate] (0..2) of lap [lapNumber]. A LIVE cell carries the
 * time into the sector and its share of the reference; a COMPLETED cell the delta to the
 * reference (ms), its best status and the delta's label.
 */
data class SectorState(
    @JvmField val gate: Int,
    @JvmField val status: SectorStatus,
    @JvmField val lapNumber: Int = 0,
    @JvmField val elapsedMs: Long? = null,
    @JvmField val fraction: Double? = null,
    @JvmField val deltaNanos: Long? = null,
    @JvmField val sectorStatus: LapKind? = null,
    @JvmField val deltaLabel: String? = null,
) {
    /** Java form of the defaults: each set bit of mask from 4 on puts the default in that argument. */
    constructor(gate: Int, status: SectorStatus, lapNumber: Int, elapsedMs: Long?, fraction: Double?, deltaNanos: Long?, sectorStatus: LapKind?, deltaLabel: String?, mask: Int) : this(
        gate,
        status,
        if (mask and 4 != 0) 0 else lapNumber,
        if (mask and 8 != 0) null else elapsedMs,
        if (mask and 16 != 0) null else fraction,
        if (mask and 32 != 0) null else deltaNanos,
        if (mask and 64 != 0) null else sectorStatus,
        if (mask and 128 != 0) null else deltaLabel,
    )
}

typealias LapRecordState = SectorState
typealias LapEntry = SectorState
typealias GateResult = SectorState

/** A g-force sample: x lateral, y longitudinal; a null half is unknown. */
data class DoublePair(@JvmField val x: Double?, @JvmField val y: Double?)

/** A simulated lap's best status and whether it sets the all-time and the session best. */
typealias BestResult = LapRecordCheck

val BestResult.kind: LapKind get() = status
val BestResult.updateAllTime: Boolean get() = isAllTimeBest
val BestResult.updateSession: Boolean get() = isSessionBest

/**
 * A simulated sector's best status, its delta to the reference (ms) and the delta's label, and
 * whether it is a new all-time or session best.
 */
class LapResult(
    @JvmField val kind: LapKind,
    @JvmField val delta: Long?,
    @JvmField val flag: String?,
    @JvmField val isAllTimeBest: Boolean,
    @JvmField val isSessionBest: Boolean,
)
