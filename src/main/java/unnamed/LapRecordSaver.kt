/*
 * Saves one finished session through the repository's DAOs when invoked. It first inserts a
 * session row built from the constructor values. It then inserts the related lists one after
 * another in a fixed order: sectors, GPS fixes, gyro samples, events and phone status samples.
 * Each list goes through its own DAO.
 */
package unnamed

internal class LapRecordSaver(
    private val sessionRepository: SessionRepository,
    private val sessionId: String,
    private val locationSourceName: String,
    private val trackName: String,
    private val kartName: String,
    private val startedAtMs: Long,
    private val timeLengthMs: Long,
    private val sessionName: String?,
    private val minSpeedKmh: Double?,
    private val maxSpeedKmh: Double?,
    private val avgSpeedKmh: Double?,
    private val topSpeedKmh: Double?,
    private val kartId: Int?,
    private val minFuelPercent: Double?,
    private val maxTempC: Double?,
    private val teamName: String?,
    private val csvFileName: String?,
    private val driverName: String?,
    private val driverId: String?,
    private val sectorEntries: List<Lap>,
    private val lapEntries: List<GpsFixEntity>,
    private val splitEntries: List<GyroSampleEntity>,
    private val lapTags: List<SessionEventEntity>,
    private val summaryEntries: List<PhoneStatusSampleEntity>,
) {
    suspend operator fun invoke() {
        // Several values are renamed on the way into the row: startedAtMs becomes dateMs,
        // timeLengthMs becomes timeLength, kartId becomes kartNumber, minFuelPercent becomes
        // minFuelLevel and maxTempC becomes maxTemperature.
        sessionRepository.sessionDao.insert(
            SessionEntity(
                id = sessionId,
                locationSourceName = locationSourceName,
                dateMs = startedAtMs,
                timeLength = timeLengthMs,
                sessionName = sessionName,
                trackName = trackName,
                minSpeed = minSpeedKmh,
                maxSpeed = maxSpeedKmh,
                avgSpeed = avgSpeedKmh,
                topSpeed = topSpeedKmh,
                kartNumber = kartId,
                minFuelLevel = minFuelPercent,
                maxTemperature = maxTempC,
                kartName = kartName,
                teamName = teamName,
                csvFileName = csvFileName,
                driverName = driverName,
                driverId = driverId,
            ),
        )
        // The sector list is passed even when empty, whereas each of the four lists below is
        // skipped when empty, so its DAO is not called at all.
        sessionRepository.lapDao.insertSectors(sectorEntries)
        if (lapEntries.isNotEmpty()) sessionRepository.gpsFixDao.insertLaps(lapEntries)
        if (splitEntries.isNotEmpty()) sessionRepository.gyroSampleDao.insertSplits(splitEntries)
        if (lapTags.isNotEmpty()) sessionRepository.sessionEventDao.insertTags(lapTags)
        if (summaryEntries.isNotEmpty()) sessionRepository.phoneStatusSampleDao.insertSummaries(summaryEntries)
    }
}
