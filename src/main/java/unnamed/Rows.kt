/*
 * Converts rows between Android cursors and the Karting entity classes. Each reader builds an
 * entity from the cursor's current row, and each values overload builds ContentValues keyed by the
 * same column names. list drives a reader over a cursor's rows and closes the cursor. Columns are
 * found by name on every call, so a missing column throws IllegalArgumentException from
 * getColumnIndexOrThrow. A SQL NULL in a column read with !! throws NullPointerException.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import androidx.core.content.contentValuesOf

/** Maps the Karting tables' rows to their entities and back. */
object Rows {
	/**
	 * Each helper checks isNull before reading, so a SQL NULL becomes Kotlin null rather than the
	 * 0 that getLong or getDouble would return.
	 */
	private fun Cursor.str(name: String): String? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getString(it) }
	private fun Cursor.long(name: String): Long? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getLong(it) }
	private fun Cursor.double(name: String): Double? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getDouble(it) }

	/**
	 * cursor.use closes the cursor even if read throws. Iteration runs from the cursor's current
	 * position, so a fresh cursor yields every row and an empty one yields an empty list. read
	 * must not move the cursor itself, or rows are skipped.
	 */
	fun <T> list(cursor: Cursor, read: (Cursor) -> T): List<T> = cursor.use {
		val rows = ArrayList<T>(it.count)
		while (it.moveToNext()) rows.add(read(it))
		rows
	}

	/**
	 * The required columns use !!, and length is stored as a long and narrowed to Int. A best-lap,
	 * sector or ratio column that was never set stays null.
	 */
	fun track(c: Cursor) = TrackInfo(
		c.str("id")!!, c.str("name")!!, c.str("location")!!, c.str("country")!!, c.str("type")!!,
		c.long("length")!!.toInt(), c.long("created")!!, c.long("lastUsed")!!, c.long("bestLapMs"),
		c.long("bestLapSector0Ms"), c.long("bestLapSector1Ms"), c.long("bestLapSector2Ms"),
		c.long("bestSector0Ms"), c.long("bestSector1Ms"), c.long("bestSector2Ms"), c.str("label"),
		c.double("ratio0"), c.double("ratio1"), c.double("ratio2"), c.str("ratiosLabel"),
	)

	/**
	 * The keys match the names track reads, id included, so all twenty TrackInfo fields survive a
	 * write and a read back.
	 */
	fun values(t: TrackInfo) = contentValuesOf(
		"id" to t.id, "name" to t.name, "location" to t.location, "country" to t.country, "type" to t.type,
		"length" to t.length, "created" to t.created, "lastUsed" to t.lastUsed, "bestLapMs" to t.bestLapMs,
		"bestLapSector0Ms" to t.bestLapSector0Ms, "bestLapSector1Ms" to t.bestLapSector1Ms,
		"bestLapSector2Ms" to t.bestLapSector2Ms, "bestSector0Ms" to t.bestSector0Ms,
		"bestSector1Ms" to t.bestSector1Ms, "bestSector2Ms" to t.bestSector2Ms, "label" to t.label,
		"ratio0" to t.ratio0, "ratio1" to t.ratio1, "ratio2" to t.ratio2, "ratiosLabel" to t.ratiosLabel,
	)

	/**
	 * orientation and label are the only columns of a track line that may be NULL.
	 */
	fun trackLine(c: Cursor) = TrackLineEntity(
		c.str("id")!!, c.str("trackId")!!, c.long("sectorIndex")!!.toInt(), c.double("gate1Lat")!!,
		c.double("gate1Lon")!!, c.double("gate2Lat")!!, c.double("gate2Lon")!!, c.double("orientation"),
		c.str("label"), c.long("lastUpdated")!!,
	)

	fun values(l: TrackLineEntity) = contentValuesOf(
		"id" to l.id, "trackId" to l.trackId, "sectorIndex" to l.sectorIndex, "gate1Lat" to l.gate1Lat,
		"gate1Lon" to l.gate1Lon, "gate2Lat" to l.gate2Lat, "gate2Lon" to l.gate2Lon,
		"orientation" to l.orientation, "label" to l.label, "lastUpdated" to l.lastUpdated,
	)

	/**
	 * The entity's id comes from the rowId column.
	 */
	fun shapePoint(c: Cursor) = TrackShapePointEntity(
		c.long("rowId")!!, c.str("trackId")!!, c.long("orderIndex")!!.toInt(), c.double("lat")!!, c.double("lon")!!,
	)

	/**
	 * An id of 0 counts as not yet stored, so rowId is left out of the values and only a nonzero
	 * id is written.
	 */
	fun values(p: TrackShapePointEntity): ContentValues = contentValuesOf(
		"trackId" to p.trackId, "orderIndex" to p.orderIndex, "lat" to p.lat, "lon" to p.lon,
	).also { if (p.id != 0L) it.put("rowId", p.id) }

	fun values(s: SessionEntity) = contentValuesOf(
		"id" to s.id, "trackId" to s.trackId, "startedAt" to s.startedAt, "endedAt" to s.endedAt,
		"locationSourceName" to s.locationSourceName, "measuredTempC" to s.measuredTempC,
		"weatherTempC" to s.weatherTempC, "pressureHpa" to s.pressureHpa, "rainMm" to s.rainMm,
		"cloudCoverPct" to s.cloudCoverPct, "gpsAvgSignalDbHz" to s.gpsAvgSignalDbHz,
		"gpsAvgSatCount" to s.gpsAvgSatCount, "driverName" to s.driverName, "teamName" to s.teamName,
		"apexSessionName" to s.apexSessionName, "kartNumber" to s.kartNumber, "appVersion" to s.appVersion,
		"finalized" to s.finalized,
	)

	/**
	 * The in-lap and out-lap flags are read as integers, so any nonzero value is true. A NULL
	 * gives null != 0L, which is also true.
	 */
	fun lap(c: Cursor) = Lap(
		c.str("id")!!, c.str("sessionId")!!, c.long("lapNumber")!!.toInt(), c.long("totalTimeMs")!!,
		c.long("sector1Ms"), c.long("sector2Ms"), c.long("sector3Ms"), c.str("sector1Kind")!!,
		c.str("sector2Kind")!!, c.str("sector3Kind")!!, c.str("lapKind")!!, c.double("maxSpeedKmh"),
		c.double("avgSpeedKmh"), c.long("completedAt")!!, c.long("isInLap") != 0L, c.long("isOutLap") != 0L,
	)

	/**
	 * Boolean flags go through ContentValues and SQLite keeps them as 1 and 0, which the != 0L
	 * test in lap reads back.
	 */
	fun values(l: Lap) = contentValuesOf(
		"id" to l.id, "sessionId" to l.sessionId, "lapNumber" to l.lapNumber, "totalTimeMs" to l.totalTimeMs,
		"sector1Ms" to l.sector1Ms, "sector2Ms" to l.sector2Ms, "sector3Ms" to l.sector3Ms,
		"sector1Kind" to l.sector1Kind, "sector2Kind" to l.sector2Kind, "sector3Kind" to l.sector3Kind,
		"lapKind" to l.lapKind, "maxSpeedKmh" to l.maxSpeedKmh, "avgSpeedKmh" to l.avgSpeedKmh,
		"completedAt" to l.completedAt, "isInLap" to l.isInLap, "isOutLap" to l.isOutLap,
	)

	/**
	 * speed, bearing and accuracy are read as Double and narrowed to Float, and satsUsed is
	 * narrowed to Int. Each stays null when its column is NULL.
	 */
	fun gpsFix(c: Cursor) = GpsFixEntity(
		c.str("sessionId")!!, c.long("monotonicNs")!!, c.long("ts")!!, c.double("lat")!!, c.double("lon")!!,
		c.double("altitude"), c.double("speed")?.toFloat(), c.double("bearing")?.toFloat(),
		c.double("accuracy")?.toFloat(), c.str("provider")!!, c.long("satsUsed")?.toInt(),
		c.double("avgSignalDbHz"), c.long("rowId")!!,
	)

	/**
	 * rowId is not written, so an entity's rowId only comes from reading the row back through
	 * gpsFix.
	 */
	fun values(f: GpsFixEntity) = contentValuesOf(
		"sessionId" to f.sessionId, "monotonicNs" to f.monotonicNs, "ts" to f.ts, "lat" to f.lat, "lon" to f.lon,
		"altitude" to f.altitude, "speed" to f.speed, "bearing" to f.bearing, "accuracy" to f.accuracy,
		"provider" to f.provider, "satsUsed" to f.satsUsed, "avgSignalDbHz" to f.avgSignalDbHz,
	)

	/**
	 * The three axis rates are required and are narrowed from Double to Float.
	 */
	fun gyroSample(c: Cursor) = GyroSampleEntity(
		c.str("sessionId")!!, c.long("ts")!!, c.long("monotonicNs")!!, c.double("xRadPerSec")!!.toFloat(),
		c.double("yRadPerSec")!!.toFloat(), c.double("zRadPerSec")!!.toFloat(), c.long("rowId")!!,
	)

	/**
	 * Only position and lapCount, besides the lap times, may be missing on a leaderboard row.
	 */
	fun apexRow(c: Cursor) = ApexLeaderboardRowEntity(
		c.str("sessionId")!!, c.long("position")?.toInt(), c.str("kartNumber")!!, c.str("driverName")!!,
		c.long("lastLapMs"), c.long("bestLapMs"), c.long("gapMs"), c.long("lapCount")?.toInt(), c.long("rowId")!!,
	)

	/**
	 * charging follows the same rule as the lap flags: NULL or any nonzero value reads as true.
	 */
	fun phoneStatus(c: Cursor) = PhoneStatusSampleEntity(
		c.str("sessionId")!!, c.long("ts")!!, c.long("monotonicNs")!!, c.double("batteryPct"),
		c.double("batteryTempC"), c.double("ambientTempC"), c.long("charging") != 0L, c.long("rowId")!!,
	)

	/**
	 * Like the other sample writers below, this leaves rowId out of the values.
	 */
	fun values(g: GyroSampleEntity) = contentValuesOf(
		"sessionId" to g.sessionId, "ts" to g.ts, "monotonicNs" to g.monotonicNs,
		"xRadPerSec" to g.xRadPerSec, "yRadPerSec" to g.yRadPerSec, "zRadPerSec" to g.zRadPerSec,
	)

	fun values(r: ApexLeaderboardRowEntity) = contentValuesOf(
		"sessionId" to r.sessionId, "position" to r.position, "kartNumber" to r.kartNumber,
		"driverName" to r.driverName, "lastLapMs" to r.lastLapMs, "bestLapMs" to r.bestLapMs,
		"gapMs" to r.gapMs, "lapCount" to r.lapCount,
	)

	fun values(e: SessionEventEntity) = contentValuesOf(
		"sessionId" to e.sessionId, "monotonicNs" to e.monotonicNs, "type" to e.type, "detail" to e.detail,
	)

	fun values(p: PhoneStatusSampleEntity) = contentValuesOf(
		"sessionId" to p.sessionId, "ts" to p.ts, "monotonicNs" to p.monotonicNs, "batteryPct" to p.batteryPct,
		"batteryTempC" to p.batteryTempC, "ambientTempC" to p.ambientTempC, "charging" to p.charging,
	)
}
