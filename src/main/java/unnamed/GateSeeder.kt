/*
 * Turns bundled GPX tracks into built-in timing gates, converts DataStore preferences to and from
 * their protobuf form, reads device and location state, and builds fixed-rate sampled channels and
 * lap time offsets. For gate seeding, seedGateTracks loads each asset through loadAssetGpx, and
 * seedTrack densifies the points, rotates them to a start fraction, measures them, places gates
 * and stores the result in one Room transaction. writeTo and readFrom are inverses: each value's
 * type picks a proto value case, and each case rebuilds a typed key. In the companion,
 * createSeries samples through interpolate, and computeLapDeltas maps laps through fixTimeDelta
 * and nanosToSeconds. The only per-instance state is variant, which toString reads; the companion
 * holds preset instances.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.byteArrayPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.room.withTransaction
import com.ralvefen.karting.db.KartingDatabase
import java.io.IOException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import okio.BufferedSink
import okio.BufferedSource
import unnamed.PolicyHolder.alignLapToStart
import unnamed.PolicyHolder.computeHeadings
import unnamed.PolicyHolder.interpolatePoints
import unnamed.PolicyHolder.projectOntoTrack
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The overridden single-letter members return fixed values or forward to their argument, so every
 * instance behaves the same except in toString.
 */
class GateSeeder(@JvmField val variant: Int) : BuildDrawCacheParams, ju, OverscrollEffect, LazyLayoutKeyIndexMap, tO, Ap, jC, SubcomposeSlotReusePolicy, ContextKey {

    @Throws(IOException::class)
    fun writeTo(preferences: Preferences, sink: BufferedSink) {
        // Each entry's runtime value type picks the proto case, so the key's declared type is not
        // consulted and the key name alone is stored.
        val preferenceMap = preferences.asMap()
        val protoBuilder = PreferencesProto.PreferenceMap.newBuilder()
        for ((key, value) in preferenceMap) {
            val valueProto = when (value) {
                is Boolean -> PreferencesProto.Value.newBuilder().setBoolean(value).build()
                is Float -> PreferencesProto.Value.newBuilder().setFloat(value).build()
                is Double -> PreferencesProto.Value.newBuilder().setDouble(value).build()
                is Int -> PreferencesProto.Value.newBuilder().setInteger(value).build()
                is Long -> PreferencesProto.Value.newBuilder().setLong(value).build()
                is String -> PreferencesProto.Value.newBuilder().setString(value).build()
                is Set<*> -> {
                    // Any Set is assumed to hold only strings, and the cast is unchecked; a set
                    // holding other types fails later, when the strings are added to the builder,
                    // not at this line.
                    @Suppress("UNCHECKED_CAST")
                    val strings = value as Set<String>
                    PreferencesProto.Value.newBuilder()
                        .setStringSet(PreferencesProto.StringSet.newBuilder().addAllStrings(strings).build())
                        .build()
                }
                is ByteArray -> PreferencesProto.Value.newBuilder().setBytes(ByteString.copyFrom(value)).build()
                else -> throw IllegalStateException(
                    "PreferencesSerializer does not support type: ${value.javaClass.name}"
                )
            }
            protoBuilder.putPreferences(key.name, valueProto)
        }
        // The full map is written to the sink's output stream as one message, which is the form
        // readFrom parses back.
        protoBuilder.build().writeTo(sink.outputStream())
    }

    override fun a() {}

    override fun b() {}

    override fun c(): Density = UNIT_SCALE

    override fun d(): Long = 9205357640488583168L

    override fun e(value: Any?, other: Any?): Boolean = false

    override fun f(): Modifier = Modifier

    override fun g(value: Any?): Int = -1

    override fun getLayoutDirection(): LayoutDirection = LayoutDirection.Ltr

    override fun h(delta: Long, mode: Int, owner: pK): Long {
        val state = owner.f as rK
        // The resulting offset is packed into a Long and returned raw, as the interface needs a
        // primitive.
        return PackedOffset(rK.a(state, state.h, delta, state.g)).packedValue
    }

    override fun i(target: vt) {
        target.a()
    }

    override fun j(collection: MutableCollection<Any?>) {
        collection.clear()
    }

    override fun k(value: Long, block: oK, continuation: hd): Any? {
        val call = oK(block.k, continuation)
        call.j = value
        // If the call suspends, the suspension marker is passed up so the caller suspends too;
        // otherwise the call has finished and Unit is returned.
        val result = call.o(Unit)
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    override fun l(value: Any?, other: Any?): Boolean = false

    override fun m(): Boolean = false

    fun readFrom(source: BufferedSource): Preferences {
        val preferencesProto = try {
            PreferencesProto.PreferenceMap.parseFrom(source.inputStream())
        } catch (e: InvalidProtocolBufferException) {
            // A malformed stream becomes a CorruptionException, which DataStore uses to tell
            // corrupt data apart from ordinary IO errors.
            throw CorruptionException("Unable to parse preferences proto.", e)
        }
        val mutablePreferences = mutablePreferencesOf()
        for ((name, value) in preferencesProto.preferencesMap) {
            // The key type is rebuilt from the stored value case, so a name written as an Int
            // reads back under intPreferencesKey; this mirrors the type switch in writeTo.
            when (value.valueCase) {
                PreferencesProto.Value.ValueCase.BOOLEAN ->
                    mutablePreferences[booleanPreferencesKey(name)] = value.boolean
                PreferencesProto.Value.ValueCase.FLOAT ->
                    mutablePreferences[floatPreferencesKey(name)] = value.float
                PreferencesProto.Value.ValueCase.DOUBLE ->
                    mutablePreferences[doublePreferencesKey(name)] = value.double
                PreferencesProto.Value.ValueCase.INTEGER ->
                    mutablePreferences[intPreferencesKey(name)] = value.integer
                PreferencesProto.Value.ValueCase.LONG ->
                    mutablePreferences[longPreferencesKey(name)] = value.long
                PreferencesProto.Value.ValueCase.STRING ->
                    mutablePreferences[stringPreferencesKey(name)] = value.string
                PreferencesProto.Value.ValueCase.STRING_SET ->
                    mutablePreferences[stringSetPreferencesKey(name)] = value.stringSet.stringsList.toSet()
                PreferencesProto.Value.ValueCase.BYTES ->
                    mutablePreferences[byteArrayPreferencesKey(name)] = value.bytes.toByteArray()
                // An entry with no value is treated as corruption and fails the whole read rather
                // than being skipped.
                PreferencesProto.Value.ValueCase.VALUE_NOT_SET ->
                    throw CorruptionException("Value not set.")
                null -> throw CorruptionException("Value case is null.")
            }
        }
        return mutablePreferences.toPreferences()
    }

    override fun toString(): String {
        // Only variant 22, held as NEVER_EQUAL_POLICY, has its own name; every other variant uses
        // the default object text.
        return when (variant) {
            22 -> "NeverEqualPolicy"
            else -> super.toString()
        }
    }

    suspend fun openLocationSource(context: Context): Any {
        // Only the first emitted settings value is read, so a later change of source mode does not
        // affect an already opened source.
        val settings = TextBoundaryNavigator(context).settingsFlow.first()
        if (settings.locationSourceMode == "external_usb") {
            val status = UsbGnssMonitor.status.value
            val deviceName = status.deviceName
            // The USB source is used only when the mode is external_usb, the monitor reports READY
            // and a device name is known; in every other case, including USB not ready, the
            // internal source is returned.
            if (status.state == UsbGnssState.READY && deviceName != null) {
                return UsbGnssSource(deviceName)
            }
        }
        return InternalGnssSource(context, 5)
    }

    suspend fun readDeviceSnapshot(context: Context): DeviceSnapshot {
        // Passing a null receiver returns the last sticky battery broadcast without registering
        // anything, so nothing has to be unregistered; the result is null if no such broadcast
        // exists.
        val intent: Intent? = context.registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
        val level = intent?.getIntExtra("level", -1) ?: -1
        val scale = intent?.getIntExtra("scale", -1) ?: -1
        val temperature = intent?.getIntExtra("temperature", Int.MIN_VALUE) ?: Int.MIN_VALUE
        val status = intent?.getIntExtra("status", -1) ?: -1
        // Both clocks are read before the sensor wait below, so they record the time of the
        // battery reading, not the time the snapshot returns.
        val elapsedNanos = SystemClock.elapsedRealtimeNanos()
        val wallMillis = System.currentTimeMillis()
        // Level is scaled to a percentage, so level 45 with scale 50 gives 90.0; a missing level
        // or a scale of zero gives null.
        val batteryPercent = if (level >= 0 && scale > 0) level * 100.0 / scale else null
        // The battery extra is in tenths of a degree Celsius, so 312 becomes 31.2; the
        // Int.MIN_VALUE default marks it as absent.
        val batteryTemperature = if (temperature != Int.MIN_VALUE) temperature / 10.0 else null
        val manager = context.getSystemService("sensor") as? SensorManager
        val ambientTemperature = if (manager == null) {
            null
        } else {
            // 13 is the ambient temperature sensor type.
            val temperatureSensor = manager.getDefaultSensor(13)
            if (temperatureSensor == null) {
                null
            } else {
                // The wait for a first reading is capped at 3000 ms; on timeout the block is
                // cancelled, the listener is removed and the temperature is null.
                withTimeoutOrNull(3000L) {
                    suspendCancellableCoroutine<Double?> { continuation ->
                        val listener = object : SensorEventListener {
                            override fun onSensorChanged(event: SensorEvent) {
                                // The listener removes itself on the first event, so only one
                                // reading is taken.
                                manager.unregisterListener(this)
                                // The isActive check stops a late event from resuming a
                                // continuation that was already cancelled by the timeout.
                                if (continuation.isActive) {
                                    continuation.resume(event.values[0].toDouble())
                                }
                            }

                            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
                        }
                        // This is registered before the listener, so a cancellation that comes at
                        // any point after registration still removes it.
                        continuation.invokeOnCancellation { manager.unregisterListener(listener) }
                        manager.registerListener(listener, temperatureSensor, SensorManager.SENSOR_DELAY_NORMAL)
                    }
                }
            }
        }
        // Battery status 2 is charging, 5 is full.
        val charging = status == 2 || status == 5
        return DeviceSnapshot(elapsedNanos, wallMillis, batteryPercent, batteryTemperature, ambientTemperature, charging)
    }

    /**
     * Each asset is optional: a missing or unreadable file is logged inside loadAssetGpx and
     * skipped, and the other tracks are still seeded.
     */
    suspend fun seedGateTracks(context: Context, trackRepository: TrackRepository) {
        val database = KartingDatabase.getInstance(context)
        seedOldenzaal(context, database, trackRepository)
        loadAssetGpx(context, "gpx/Test_Loop_Enschede.gpx")?.let {
            seedTrack(database, trackRepository, trackName = "test_loop", gpxTrack = it, startFraction = 0.0)
        }
        loadAssetGpx(context, "gpx/MSKartcenter_Kerpen_Outdoor.gpx")?.let {
            // Only this track passes a nominal lap time; the others fall back to the default
            // derived from track length in seedTrack.
            seedTrack(
                database,
                trackRepository,
                trackName = "kerpen_outdoor",
                gpxTrack = it,
                startFraction = 0.0,
                nominalLapSeconds = 533.3,
            )
        }
    }

    suspend fun seedOldenzaal(context: Context, database: KartingDatabase, trackRepository: TrackRepository) {
        // The same parsed file feeds two stored tracks, one starting at the file's own start and
        // one at the fastest waypoint.
        val parsed = loadAssetGpx(context, "gpx/Kartbaan_Oldenzaal.gpx") ?: return
        seedTrack(database, trackRepository, trackName = "oldenzaal", gpxTrack = parsed, startFraction = 0.0)

        // Headings here come from the raw parsed points, not from the densified and aligned points
        // that seedTrack builds.
        val headings = computeHeadings(parsed.points)
        // The first waypoint whose name contains fastest, in any letter case, is used; later
        // matches are ignored.
        val fastestWaypoint = parsed.waypoints.firstOrNull {
            it.name.contains("fastest", ignoreCase = true)
        }
        val fastestProgress = fastestWaypoint?.let { projectOntoTrack(headings, it) } ?: run {
            Log.w(TAG, "No waypoint matching 'fastest' found — using the file's own start for both variants")
            0.0
        }
        // If no waypoint matched, the fraction is 0.0 and this entry holds the same layout as
        // oldenzaal under a second name.
        seedTrack(database, trackRepository, trackName = "oldenzaal_fastest", gpxTrack = parsed, startFraction = fastestProgress)
    }

    suspend fun seedTrack(
        database: KartingDatabase,
        trackRepository: TrackRepository,
        trackName: String,
        gpxTrack: GpxTrack,
        startFraction: Double,
        nominalLapSeconds: Double? = null,
    ) {
        val densified = interpolatePoints(gpxTrack.points)
        // The densified points are rotated so the lap begins at startFraction; 0.0 keeps the
        // file's own start.
        val aligned = alignLapToStart(densified, startFraction)
        val headings = computeHeadings(aligned)
        // The last heading's cumulative distance is taken as the lap length; this needs a
        // non-empty list, and loadAssetGpx already rejects tracks with fewer than 3 points.
        val trackLength = headings.last().distanceMeters
        // The two numeric defaults are a third and two thirds of the length: a 900 m lap gives
        // 300.0 and, without a nominal time, 600.0.
        val gates = placeGates(headings, trackLength / 3.0, nominalLapSeconds ?: trackLength * 2.0 / 3.0, 20.0)
        // The replacement runs in one Room transaction, so readers never see the old gates removed
        // without the new ones stored.
        database.withTransaction {
            trackRepository.replaceBuiltInGates(trackName, gates, aligned)
        }
    }

    companion object {
        private const val TAG = "BuiltInGpxGates"

        /**
         * Biases run from -1 to 1 on each axis, with -1,-1 at the top start corner and 0,0 at the
         * center.
         */
        @JvmField val TOP_START = BiasAlignment(-1.0f, -1.0f)
        @JvmField val TOP_CENTER = BiasAlignment(0.0f, -1.0f)
        @JvmField val TOP_END = BiasAlignment(1.0f, -1.0f)
        @JvmField val CENTER_START = BiasAlignment(-1.0f, 0.0f)
        @JvmField val CENTER = BiasAlignment(0.0f, 0.0f)
        @JvmField val CENTER_END = BiasAlignment(1.0f, 0.0f)
        @JvmField val BOTTOM_START = BiasAlignment(-1.0f, 1.0f)
        @JvmField val BOTTOM_CENTER = BiasAlignment(0.0f, 1.0f)
        @JvmField val BOTTOM_END = BiasAlignment(1.0f, 1.0f)
        @JvmField val LINE_START = BiasAlignment.Vertical(-1.0f)
        @JvmField val LINE_CENTER = BiasAlignment.Vertical(0.0f)
        @JvmField val AXIS_START = BiasAlignment.Horizontal(-1.0f)
        @JvmField val AXIS_CENTER = BiasAlignment.Horizontal(0.0f)
        @JvmField val HORIZONTAL_CENTER = BiasAlignment.Vertical(0.0f)
        @JvmField val VERTICAL_START = BiasAlignment.Horizontal(-1.0f)
        /**
         * This is an alias of the same TOP_START instance, not a separate alignment.
         */
        @JvmField val TOP_LEFT = TOP_START
        @JvmField val VARIANT_1 = GateSeeder(1)
        @JvmField val VARIANT_2 = GateSeeder(2)
        @JvmField val VARIANT_3 = GateSeeder(3)
        @JvmField val VARIANT_4 = GateSeeder(4)
        @JvmField val VARIANT_5 = GateSeeder(5)
        @JvmField val VARIANT_6 = GateSeeder(6)
        @JvmField val VARIANT_7 = GateSeeder(7)
        @JvmField val VARIANT_8 = GateSeeder(8)
        @JvmField val VARIANT_9 = GateSeeder(9)
        @JvmField val VARIANT_10 = GateSeeder(10)
        @JvmField val VARIANT_11 = GateSeeder(11)
        /**
         * A density of 1 with font scale 1 makes dp and sp equal to pixels; c() returns this
         * instance.
         */
        @JvmField val UNIT_SCALE = Density(1.0f, 1.0f)
        @JvmField val VARIANT_12 = GateSeeder(12)
        @JvmField val VARIANT_13 = GateSeeder(13)
        @JvmField val VARIANT_14 = GateSeeder(14)
        @JvmField val VARIANT_15 = GateSeeder(15)
        @JvmField val VARIANT_16 = GateSeeder(16)
        @JvmField val VARIANT_18 = GateSeeder(18)
        @JvmField val VARIANT_19 = GateSeeder(19)
        @JvmField val VARIANT_20 = GateSeeder(20)
        @JvmField val VARIANT_21 = GateSeeder(21)
        @JvmField val NEVER_EQUAL_POLICY = GateSeeder(22)
        @JvmField val VARIANT_23 = GateSeeder(23)
        @JvmField val VARIANT_24 = GateSeeder(24)
        @JvmField val VARIANT_25 = GateSeeder(25)
        @JvmField val VARIANT_26 = GateSeeder(26)
        @JvmField val VARIANT_27 = GateSeeder(27)
        @JvmField val VARIANT_28 = GateSeeder(28)
        @JvmField val VARIANT_29 = GateSeeder(29)

        @JvmStatic
        fun buildSeries(
            code1: String,
            times: List<Double>,
            samplingRateHz: Int,
            durationSeconds: Double,
        ): Channel {
            val rate = samplingRateHz.toDouble()
            // There is one sample per 1/rate seconds, counting both ends, with at least 2: 10 s at
            // 20 Hz gives ceil(200)+1 = 201 samples.
            val sampleCount = max(2, ceil(durationSeconds * rate).toInt() + 1)
            val data = DoubleArray(sampleCount)
            // Each event time is rounded to the nearest sample and set to 1.0, so 3.26 s at 20 Hz
            // marks index 65; times outside the range clamp to the first or last sample, and
            // events that share a sample collapse into one mark.
            times.forEach { t ->
                data[(t * rate).roundToInt().coerceIn(0, sampleCount - 1)] = 1.0
            }
            // The arguments follow the order that createSeries uses, with an empty string where
            // createSeries passes sensorId, and the short name is cut to 7 characters.
            return Channel(code1, "", samplingRateHz, DataType.INT16, data, code1.take(7))
        }

        @JvmStatic
        fun computeLapDeltas(
            fixes: List<FixPoint>,
            baseline: List<Lap>,
        ): List<Double> {
            if (fixes.isEmpty()) return emptyList()
            // Excluded laps are dropped, and the rest are ordered by receive time before mapping;
            // laps with no mapped time are skipped.
            val deltas = baseline
                .filter { !it.excluded }
                .sortedBy { it.startReceivedNanos }
                .mapNotNull { fixTimeDelta(it, fixes) }
            // Keeps only strictly increasing values.
            val increasing = ArrayList<Double>()
            for (delta in deltas) {
                // A value is kept only if it is above the last kept value: [5.0, 4.9, 65.2, 65.2,
                // 130.0] becomes [5.0, 65.2, 130.0].
                if (delta > (increasing.lastOrNull() ?: Double.NEGATIVE_INFINITY)) {
                    increasing.add(delta)
                }
            }
            return increasing
        }

        @JvmStatic
        fun interpolate(
            list: ArrayList<Pair<Double, Double>>,
            elapsed: Double,
            isCircular: Boolean,
        ): Double {
            if (list.isEmpty()) return 0.0

            // The list must be sorted by time; times before the first point or after the last
            // clamp to the end values instead of extrapolating.
            if (elapsed <= list.first().first) return list.first().second
            if (elapsed >= list.last().first) return list.last().second

            for (i in 0 until (list.size - 1)) {
                val start = list[i]
                val startTime = start.first
                val startValue = start.second

                val end = list[i + 1]
                val endTime = end.first
                val endValue = end.second

                // The first segment that contains elapsed wins, so at a shared boundary time the
                // earlier segment gives the value.
                if (elapsed in startTime..endTime) {
                    // Two points with the same time would divide by zero, so the earlier value is
                    // returned.
                    if (endTime <= startTime) return startValue

                    val fraction = (elapsed - startTime) / (endTime - startTime)

                    return if (isCircular) {
                        // Angles in degrees: go the short way round and wrap into [0, 360).
                        val shortestDiff = ((endValue - startValue + 540.0) % 360.0) - 180.0
                        val interpolated = startValue + (shortestDiff * fraction)
                        (interpolated % 360.0 + 360.0) % 360.0
                    } else {
                        startValue + ((endValue - startValue) * fraction)
                    }
                }
            }

            return list.last().second
        }

        @JvmStatic
        fun fixTimeDelta(lap: Lap, fixes: List<FixPoint>): Double? {
            if (fixes.isEmpty()) return null
            // All results are seconds relative to the first fix's time, so that fix is at 0.0.
            val baseElapsed = fixes.first().timeNanos
            lap.startTimeNanos?.let { lapEpochNanos ->
                // Both timestamps are rounded to whole milliseconds before subtracting.
                val half500e3 = 500_000L
                val half1e6 = 1_000_000L
                // Adding half a millisecond before integer division rounds to the nearest
                // millisecond: a base of 1_234_600_000 ns gives 1235 ms and a lap of 3_000_400_000
                // ns gives 3000 ms, so the result is 1.765 s.
                val b = (baseElapsed + half500e3) / half1e6
                return ((lapEpochNanos + half500e3) / half1e6 - b) / 1000.0
            }
            val lapStart = lap.startReceivedNanos
            // Without a lap timestamp, the lap's receive time is mapped onto fix times; the fixes
            // must be ordered by receivedNanos.
            return when {
                // A lap received at or before the first fix maps to 0.0, and one received after
                // the last fix maps to the last fix's time.
                lapStart <= fixes.first().receivedNanos ->
                    nanosToSeconds(fixes.first().timeNanos, baseElapsed)
                lapStart < fixes.last().receivedNanos -> {
                    for (idx in 0 until fixes.size - 1) {
                        val before = fixes[idx]
                        val after = fixes[idx + 1]
                        if (before.receivedNanos <= lapStart && lapStart <= after.receivedNanos) {
                            // If the two receive times are equal or out of order, the earlier
                            // fix's time is used to avoid dividing by zero or a negative span.
                            return if (after.receivedNanos <= before.receivedNanos) {
                                nanosToSeconds(before.timeNanos, baseElapsed)
                            } else {
                                // The fix time is linear in receive time: received 100 and 200
                                // with times 1000 and 1500 ns, a lap at 150 gives ratio 0.5 and
                                // time 1250.
                                val ratio = (lapStart - before.receivedNanos).toDouble() /
                                        (after.receivedNanos - before.receivedNanos)
                                val interpolatedTime =
                                    before.timeNanos + (ratio * (after.timeNanos - before.timeNanos)).toLong()
                                nanosToSeconds(interpolatedTime, baseElapsed)
                            }
                        }
                    }
                    // This is reached only when no adjacent pair brackets the lap time, as happens
                    // with unsorted fixes; the caller drops such laps.
                    null
                }
                else -> nanosToSeconds(fixes.last().timeNanos, baseElapsed)
            }
        }

        @JvmStatic
        fun loadAssetGpx(context: Context, assetPath: String): GpxTrack? {
            val parsed = try {
                // The asset stream is closed by use whether parsing succeeds or throws.
                context.assets.open(assetPath).use { parseGpx(it) }
            } catch (e: Exception) {
                Log.w(TAG, "Failed to read bundled GPX asset $assetPath", e)
                return null
            }
            // Fewer than 3 points is rejected, so callers can rely on at least 3 points.
            if (parsed.points.size < 3) {
                Log.w(TAG, "Bundled GPX asset $assetPath has too few points (${parsed.points.size})")
                return null
            }
            return parsed
        }

        @JvmStatic
        fun nanosToSeconds(nanos: Long, baseNanos: Long): Double = (nanos - baseNanos) / 1E9

        @JvmStatic
        fun createSeries(
            colId: String,
            sensorId: String,
            samplingRateHz: Int,
            dataType: DataType,
            values: ArrayList<Pair<Double, Double>>,
            durationS: Double,
            isCircular: Boolean = false,
            shortName: String = colId.take(7),
        ): Channel {
            val rate = samplingRateHz.toDouble()
            // The sample count follows the same rule as buildSeries: 1.0 s at 10 Hz gives 11
            // samples.
            val sampleCount = max(2, ceil(durationS * rate).toInt() + 1)
            val data = DoubleArray(sampleCount) { i ->
                val tRel = i / rate
                interpolate(values, tRel, isCircular)
            }
            return Channel(colId, sensorId, samplingRateHz, dataType, data, shortName)
        }
    }
}
