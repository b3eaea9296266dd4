package unnamed

/**
 * The session row LapRecordSaver writes, in the form it names it: mapped onto the `session` table's columns
 * (dateMs + timeLength give startedAt/endedAt, the track name is the trackId, the session name the
 * apexSessionName). The table has no columns for the speed, fuel, temperature, kart-name, CSV and driver-id
 * values, so they are not stored.
 */
@Suppress("UNUSED_PARAMETER")
fun SessionEntity(
	id: String,
	locationSourceName: String,
	dateMs: Long,
	timeLength: Long,
	sessionName: String?,
	trackName: String,
	minSpeed: Double?,
	maxSpeed: Double?,
	avgSpeed: Double?,
	topSpeed: Double?,
	kartNumber: Int?,
	minFuelLevel: Double?,
	maxTemperature: Double?,
	kartName: String,
	teamName: String?,
	csvFileName: String?,
	driverName: String?,
	driverId: String?,
): SessionEntity = SessionEntity(
	id = id, trackId = trackName, startedAt = dateMs, endedAt = dateMs + timeLength,
	locationSourceName = locationSourceName, driverName = driverName, teamName = teamName,
	apexSessionName = sessionName, kartNumber = kartNumber?.toString(),
)

// LapRecordSaver's names for the DAOs' batch inserts.
suspend fun LapDao.insertSectors(laps: List<Lap>) = insertAll(laps)
suspend fun GpsFixDao.insertLaps(fixes: List<GpsFixEntity>) = insertAll(fixes)
suspend fun GyroSampleDao.insertSplits(rows: List<GyroSampleEntity>) = insertAll(rows)
suspend fun SessionEventDao.insertTags(events: List<SessionEventEntity>) = addSessionEvents(events)
suspend fun PhoneStatusSampleDao.insertSummaries(rows: List<PhoneStatusSampleEntity>) = insertAll(rows)
