package unnamed

import android.util.Xml
import java.io.InputStream
import java.time.Instant
import org.xmlpull.v1.XmlPullParser

// A GPX lap as the gate tools read it: track points in order, with fix times when the file has
// them, and named waypoints.

data class GpsPoint(@JvmField val latitude: Double, @JvmField val longitude: Double, @JvmField val timestamp: Long?) {
    companion object {
        /** The same position at another time. */
        @JvmStatic
        fun withTime(point: GpsPoint, timestamp: Long) = GpsPoint(point.latitude, point.longitude, timestamp)
    }
}

/** A track point with the distance along the lap before it (m) and its heading (degrees from north). */
data class Point(@JvmField val point: GpsPoint, @JvmField val distance: Double, @JvmField val heading: Double)

data class Waypoint(@JvmField val name: String, @JvmField val lat: Double, @JvmField val lon: Double)

data class GpxTrack(@JvmField val points: List<GpsPoint>, @JvmField val waypoints: List<Waypoint>)

/** A named waypoint of the file and where it lies along the lap (m), offered as the start. */
data class NamedStart(@JvmField val name: String, @JvmField val distance: Double)

/** Reads the trkpt points (lat, lon, time) and the named wpt waypoints of a GPX file. */
fun parseGpx(input: InputStream): GpxTrack {
    val parser = Xml.newPullParser()
    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
    parser.setInput(input, null)
    val points = ArrayList<GpsPoint>()
    val waypoints = ArrayList<Waypoint>()
    var lat = 0.0
    var lon = 0.0
    var time: Long? = null
    var name: String? = null
    var text = ""
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        when (parser.eventType) {
            XmlPullParser.START_TAG -> {
                text = ""
                if (parser.name == "trkpt" || parser.name == "wpt") {
                    lat = parser.getAttributeValue(null, "lat").toDouble()
                    lon = parser.getAttributeValue(null, "lon").toDouble()
                    time = null
                    name = null
                }
            }
            XmlPullParser.TEXT -> text += parser.text
            XmlPullParser.END_TAG -> when (parser.name) {
                "time" -> time = Instant.parse(text.trim()).toEpochMilli()
                "name" -> name = text.trim()
                "trkpt" -> points += GpsPoint(lat, lon, time)
                "wpt" -> if (!name.isNullOrEmpty()) waypoints += Waypoint(name!!, lat, lon)
            }
        }
    }
    return GpxTrack(points, waypoints)
}

/** Text fields as numbers (Kotlin's String.toDoubleOrNull). */
object NumberParser {
    @JvmStatic
    fun parseOrNull(text: String): Double? = text.trim().toDoubleOrNull()
}

/** The gates of a lap: start/finish at its start, the two splits at their distances along it. */
object ConsistencyCalculator {
    private const val EARTH_RADIUS_M = 6_371_000.0

    /**
     * One LineSegmentInput per gate (sector 0 start/finish at 0 m, 1 at split1, 2 at split2): a line
     * across the lap, halfWidth metres to each side of it, with the lap's heading there.
     */
    @JvmStatic
    fun computeConsistency(headings: List<Point>, split1: Double, split2: Double, halfWidth: Double): ArrayList<LineSegmentInput> {
        val gates = ArrayList<LineSegmentInput>(3)
        for ((sector, distance) in listOf(0.0, split1, split2).withIndex()) {
            var i = 0
            while (i < headings.size - 2 && headings[i + 1].distance <= distance) i++
            val a = headings[i]
            val b = headings[i + 1]
            val span = b.distance - a.distance
            val t = if (span > 0) ((distance - a.distance) / span).coerceIn(0.0, 1.0) else 0.0
            val lat = a.point.latitude + (b.point.latitude - a.point.latitude) * t
            val lon = a.point.longitude + (b.point.longitude - a.point.longitude) * t
            val left = offset(lat, lon, a.heading - 90.0, halfWidth)
            val right = offset(lat, lon, a.heading + 90.0, halfWidth)
            gates += LineSegmentInput(sector, left.first, left.second, right.first, right.second, a.heading)
        }
        return gates
    }

    /** The point metres away from (lat, lon) along bearing (degrees from north). */
    private fun offset(lat: Double, lon: Double, bearing: Double, metres: Double): kotlin.Pair<Double, Double> {
        val b = Math.toRadians(bearing)
        val dLat = metres * Math.cos(b) / EARTH_RADIUS_M
        val dLon = metres * Math.sin(b) / (EARTH_RADIUS_M * Math.cos(Math.toRadians(lat)))
        return kotlin.Pair(lat + Math.toDegrees(dLat), lon + Math.toDegrees(dLon))
    }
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
