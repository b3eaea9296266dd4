package unnamed

/** A named waypoint of the file and where it lies along the lap (m), offered as the start. */
data class NamedStart(@JvmField val name: String, @JvmField val distance: Double)

/** Text fields as numbers (Kotlin's String.toDoubleOrNull). */
object NumberParser {
    @JvmStatic
    fun parseOrNull(text: String): Double? = text.trim().toDoubleOrNull()
}

/**
 * The sector ratios of a timed lap: the share of the lap time before split 1, between the splits
 * and after split 2, timed at the lap points nearest the gates; null without times.
 */
fun mergedPoints(gates: ArrayList<*>, points: List<GpsPoint>): ArrayList<Double>? {
    val lapMs = points.lastOrNull()?.timestamp ?: return null
    val start = points.first().timestamp ?: return null
    if (points.any { it.timestamp == null } || lapMs <= start) return null
    val splits = gates.map { it as LineSegmentInput }.filter { it.sectorIndex != 0 }.sortedBy { it.sectorIndex }.map { gate ->
        val lat = (gate.aLat + gate.bLat) / 2
        val lon = (gate.aLon + gate.bLon) / 2
        points.minBy { Button.haversineDistance(lat, lon, it.latitude, it.longitude) }.timestamp!! - start
    }
    if (splits.size != 2) return null
    val lap = (lapMs - start).toDouble()
    return arrayListOf(splits[0] / lap, (splits[1] - splits[0]) / lap, (lap - splits[1]) / lap)
}
