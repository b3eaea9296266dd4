package unnamed

import android.util.Xml
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import java.io.InputStream
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import org.xmlpull.v1.XmlPullParser

// GateSeeder's merged library roles.
/** Draw-cache params: density, size, layout direction. */
interface BuildDrawCacheParams {
	fun c(): Density
	fun d(): Long
	fun getLayoutDirection(): LayoutDirection
}

/** A mutation policy: equivalence and merge check. */
interface ju {
	fun e(value: Any?, other: Any?): Boolean
	fun l(value: Any?, other: Any?): Boolean
}

/** An overscroll effect: modifier, applyToScroll, applyToFling, isInProgress. */
interface OverscrollEffect {
	fun f(): Modifier
	fun h(delta: Long, mode: Int, owner: pK): Long
	fun k(value: Long, block: oK, continuation: hd): Any?
	fun m(): Boolean
}

interface tO {
	fun a()
	fun b()
}

interface Ap {
	fun i(target: vt)
}

interface jC {
	fun j(collection: MutableCollection<Any?>)
}

/** Something to run. */
interface vt {
	fun a()
}

/** The owner of a scroll step; [f] holds its scroll state. */
class pK(@JvmField var f: Any?) {
	/** DraggableScrollState's performScrollForOverscroll: kind 0, f the scrolling logic. */
	constructor(kind: Int, owner: Any?) : this(owner)
}

/** A scroll state: performs a scroll of an offset and returns the consumed offset. */
abstract class rK {
	@JvmField var h: Any? = null
	@JvmField var g: Int = 0

	abstract fun scroll(source: Any?, delta: Long, mode: Int): Long

	companion object {
		@JvmStatic fun a(state: rK, source: Any?, delta: Long, mode: Int): Long = state.scroll(source, delta, mode)
	}
}

/** A fling call: runs [k] with the velocity [j]. */
open class oK(@JvmField val k: Any?, @JvmField val continuation: hd?) {
	@JvmField var j: Long = 0L

	@Suppress("UNCHECKED_CAST")
	open fun o(result: Any?): Any? = (k as Function2<Any?, Any?, Any?>).invoke(j, continuation)
}

/** A MoTeC channel's storage type. */
enum class DataType { INT16, FLOAT32 }

/** One MoTeC channel: name, unit, rate, type, samples, short name. */
class Channel(
	@JvmField val name: String,
	@JvmField val unit: String,
	@JvmField val samplingRateHz: Int,
	@JvmField val dataType: DataType,
	@JvmField val data: DoubleArray,
	@JvmField val shortName: String,
)

/** A GPX file's track points and waypoints. */
class GpxTrack(@JvmField val points: List<GpsPoint>, @JvmField val waypoints: List<Waypoint>)

/** Reads trkpt (lat, lon, time) and wpt (lat, lon, name) elements of a GPX stream. */
fun parseGpx(input: InputStream): GpxTrack {
	val parser = Xml.newPullParser()
	parser.setInput(input, null)
	val points = ArrayList<GpsPoint>()
	val waypoints = ArrayList<Waypoint>()
	var lat = 0.0
	var lon = 0.0
	var time: Long? = null
	var name = ""
	var text = ""
	while (parser.next() != XmlPullParser.END_DOCUMENT) {
		when (parser.eventType) {
			XmlPullParser.START_TAG -> if (parser.name == "trkpt" || parser.name == "wpt") {
				lat = parser.getAttributeValue(null, "lat").toDouble()
				lon = parser.getAttributeValue(null, "lon").toDouble()
				time = null
				name = ""
			}
			XmlPullParser.TEXT -> text = parser.text
			XmlPullParser.END_TAG -> when (parser.name) {
				"time" -> time = Instant.parse(text.trim()).toEpochMilli()
				"name" -> name = text.trim()
				"trkpt" -> points.add(GpsPoint(lat, lon, time))
				"wpt" -> waypoints.add(Waypoint(name, lat, lon))
			}
		}
	}
	return GpxTrack(points, waypoints)
}

/**
 * The start/finish gate at the lap start and split gates at the two distances along the lap, each
 * [widthMeters] wide, across the heading there.
 */
fun placeGates(headings: List<Point>, split1Meters: Double, split2Meters: Double, widthMeters: Double): ArrayList<LineSegmentInput> {
	val gates = ArrayList<LineSegmentInput>()
	for ((index, distance) in listOf(0.0, split1Meters, split2Meters).withIndex()) {
		val at = headings.minByOrNull { Math.abs(it.distance - distance) }!!
		val across = Math.toRadians(at.heading + 90.0)
		val half = widthMeters / 2.0
		val dLat = half * Math.cos(across) / 6371000.0
		val dLon = half * Math.sin(across) / (6371000.0 * Math.cos(Math.toRadians(at.point.latitude)))
		gates.add(LineSegmentInput(
			index,
			at.point.latitude + Math.toDegrees(dLat), at.point.longitude + Math.toDegrees(dLon),
			at.point.latitude - Math.toDegrees(dLat), at.point.longitude - Math.toDegrees(dLon),
			at.heading,
		))
	}
	return gates
}

/** Replaces a built-in track's gates and shape. */
suspend fun TrackRepository.replaceBuiltInGates(trackId: String, gates: ArrayList<LineSegmentInput>, points: List<GpsPoint>) {
	insertTrackLines(trackId, gates, "built-in")
	insertShapePoints(trackId, ArrayList(points.map { LabeledValue(it.latitude, it.longitude) }))
}

/** A lap row's start, from its completion time and lap time (epoch ns, as FixPoint.timeNanos). */
val Lap.startTimeNanos: Long? get() = (completedAt - totalTimeMs) * 1_000_000L
val Lap.startReceivedNanos: Long get() = (completedAt - totalTimeMs) * 1_000_000L

/** In- and out-laps are left out of lap markers. */
val Lap.excluded: Boolean get() = isInLap || isOutLap

/** A fix's receive time: the fix time (FixPoint keeps one clock). */
val FixPoint.receivedNanos: Long get() = timeNanos

/** State of the external USB GNSS receiver. */
/** The USB receiver's status (READY when usable) and name: UsbGpsManager's UsbInfo. */
typealias UsbGnssState = Ready
typealias UsbGnssStatus = UsbInfo

/** The USB receiver's status and fixes, as UsbGpsManager and its reader set them. */
object UsbGnssMonitor {
	@Suppress("UNCHECKED_CAST")
	@JvmField val status = UsbGpsManager.state as StateFlow<UsbInfo>
	@JvmField val samples: Flow<LocationSample> = UsbGpsManager.dataFlow.map { it as LocationSample }
}

/** Fixes from the external USB receiver named deviceName (the USB source). */
class UsbGnssSource(@JvmField val deviceName: String) : UsbSource()
